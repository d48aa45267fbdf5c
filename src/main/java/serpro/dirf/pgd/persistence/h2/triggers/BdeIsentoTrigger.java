/*
 * Keeps per-person totals of exempt income in the COMPROVANTE table in step with inserts, updates
 * and deletes on the rows this trigger watches, each of which carries a BDE_ID and a set of amount
 * columns. Each hook first reads the matching BDE_PES row to get the regime, the person id
 * (PES_ID) and a type. Rows of type 2 only adjust a counter through the inherited helpers. Rows of
 * other types, under regimes "C" or "E", add their amounts on insert, swap old for new amounts on
 * update and subtract them on delete. The static HABILITADO flag is shared by every instance, and
 * when it is false all three hooks do nothing.
 */
package serpro.dirf.pgd.persistence.h2.triggers;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.h2.jdbc.JdbcSQLException;

/**
 * Trigger que mantém os totais de rendimentos isentos do COMPROVANTE.
 */
public class BdeIsentoTrigger extends AbstractTrigger {

  /** habilitado */
  private static boolean HABILITADO = true;

  /**
   * Turns a newly inserted row into increments on the person's COMPROVANTE row. If BDE_PES has no
   * row for the BDE_ID, nothing is written. For type 2, only the basic counter changes. For any
   * other type under regime C or E, the amounts are added, and the COMPROVANTE row is created the
   * first time that person is seen.
   */
  @Override
  protected void afterInsert(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {

    // The flag is read on every firing, so a call to desabilitar or habilitar affects the next
    // statement the trigger fires for.
    if (HABILITADO) {
      // The regime, person and type come from BDE_PES, not from the triggering row, which supplies
      // only BDE_ID and the amounts.
      String sql = "SELECT REGIME, PES_ID, TIPO, COMPROVANTE_PJ, TIPO_DECLARANTE FROM BDE_PES WHERE BDE_ID = ?";

      try (PreparedStatement stmt = conn.prepareStatement(sql)) {
        stmt.setInt(1, newRow.getInt("BDE_ID"));
        ResultSet rs = stmt.executeQuery();

        if (rs.next()) {
          String regime = rs.getString("REGIME");
          int pessoaFisica = rs.getInt("PES_ID");
          int tipo = rs.getInt("TIPO");
          String comprovantePJ = rs.getString("COMPROVANTE_PJ");
          int tipoDeclarante = rs.getInt("TIPO_DECLARANTE");

          // A type 2 row is counted only when TIPO_DECLARANTE is 2 and temComprovantePJ accepts
          // COMPROVANTE_PJ. afterDelete checks the same pair of conditions before it decrements,
          // so the counter stays balanced.
          if (tipo == 2) {
            if (tipoDeclarante == 2) {
              if (super.temComprovantePJ(comprovantePJ)) {
                super.incrementaComprovanteBasico(conn, pessoaFisica);
              }
            }
          } else {

            // VL_RIP65 goes through somarValoresApenasMeses, and its VL_RIP65_13 column is read on
            // its own and stored in a separate column. The other groups go through
            // somarValoresMesesEDecimoTerceiro instead.
            double RIP65 = somarValoresApenasMeses(newRow, "VL_RIP65");
            double RIP6513 = (newRow==null) ? 0: newRow.getDouble("VL_RIP65_13");
            double BOLSA = somarValoresMesesEDecimoTerceiro(newRow, "VL_BOLSA");
            double DAC = somarValoresMesesEDecimoTerceiro(newRow, "VL_DAC");
            double PDV = somarValoresMesesEDecimoTerceiro(newRow, "VL_PDV");
            double AP = somarValoresMesesEDecimoTerceiro(newRow, "VL_AP");
            double COMPAPO = somarValoresMesesEDecimoTerceiro(newRow, "VL_COMP_APO");
            double RESGATEPREVIDMOLESTIA  = somarValoresMesesEDecimoTerceiro(newRow, "VL_RESGATE_PREVID_MOLESTIA");
            // ISEOUTROS bundles five sources, for example AP 100 + annual other 50 + BOLSA 0 +
            // COMPAPO 20 + RESGATEPREVIDMOLESTIA 30 = 200. RESGATEPREVIDMOLESTIA is also written
            // to its own column below, so it shows up in both totals.
            double ANUALOUTRO = AP + newRow.getDouble("VL_ANUAL_OUTRO") + BOLSA + COMPAPO + RESGATEPREVIDMOLESTIA;
            double JUROSATRASOEMUNERACAO = somarValoresMesesEDecimoTerceiro(newRow, "VL_JUROS_ATRASO_REMUNERACAO");

            // Under any regime other than C or E, the amounts are computed but COMPROVANTE is left
            // unchanged.
            if (regime.equals("C") || regime.equals("E")) {
              // The insert is tried first and starts QTDECODIGOS at 1. A second row for the same
              // PES_ID is expected to hit a unique key, which the catch below detects with
              // isExecaoUnique.
              String sql4 = "INSERT INTO COMPROVANTE (PES_ID, ISEPARCISENTAPOSENT, ISEPARCISENTAPOSENT13, ISEDIARIASAJUDADECUSTO, " +
                "ISELUCROSDIVIDENDOS1996, ISETITSOCIOMICROEMP, ISERESCISAOPDV, ISEOUTROS, ISEJUROSATRASOREMUNERACAO, ISERESGATEPREVIDMOLESTIA, QTDECODIGOS) " +
                "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 1)";

              try (PreparedStatement stmt4 = conn.prepareStatement(sql4)) {
                // The parameters follow the column list in order. A new column has to be added
                // here, in sql5, in afterUpdate and in afterDelete in the same position, or the
                // totals will drift.
                stmt4.setInt(1, pessoaFisica);
                stmt4.setDouble(2, RIP65);
                stmt4.setDouble(3, RIP6513);
                stmt4.setDouble(4, DAC);
                stmt4.setDouble(5, newRow.getDouble("VL_ANUAL_LUCDIV"));
                stmt4.setDouble(6, newRow.getDouble("VL_ANUAL_TITSOC"));
                stmt4.setDouble(7, PDV);
                stmt4.setDouble(8, ANUALOUTRO);
                stmt4.setDouble(9, JUROSATRASOEMUNERACAO);
                stmt4.setDouble(10, RESGATEPREVIDMOLESTIA);

                stmt4.executeUpdate();

              } catch (JdbcSQLException e) {
                // comprovante já existe para a pessoa: acumula os valores
                if (isExecaoUnique(e)) {
                  // This fallback adds exactly the same values as the insert and raises
                  // QTDECODIGOS by one, so that count tracks how many contributing rows the person
                  // has. afterDelete lowers it again.
                  String sql5 = "UPDATE COMPROVANTE SET COMPROVANTE.ISEPARCISENTAPOSENT = COMPROVANTE.ISEPARCISENTAPOSENT  + ?, " +
                    "COMPROVANTE.ISEPARCISENTAPOSENT13 = COMPROVANTE.ISEPARCISENTAPOSENT13  + ?, " +
                    "COMPROVANTE.ISEDIARIASAJUDADECUSTO = COMPROVANTE.ISEDIARIASAJUDADECUSTO + ?, "+
                    "COMPROVANTE.ISELUCROSDIVIDENDOS1996 = COMPROVANTE.ISELUCROSDIVIDENDOS1996 + ?, " +
                    "COMPROVANTE.ISETITSOCIOMICROEMP = COMPROVANTE.ISETITSOCIOMICROEMP + ?, "+
                    "COMPROVANTE.ISERESCISAOPDV = COMPROVANTE.ISERESCISAOPDV  + ?, " +
                    "COMPROVANTE.ISEOUTROS = COMPROVANTE.ISEOUTROS + ?, " +
                    "COMPROVANTE.ISEJUROSATRASOREMUNERACAO = COMPROVANTE.ISEJUROSATRASOREMUNERACAO + ?, " +
                    "COMPROVANTE.ISERESGATEPREVIDMOLESTIA = COMPROVANTE.ISERESGATEPREVIDMOLESTIA + ?, " +
                    "COMPROVANTE.QTDECODIGOS = COMPROVANTE.QTDECODIGOS +1 " +
                    "WHERE COMPROVANTE.PES_ID = ?";

                  // The values bound here are the same variables and columns as stmt4, in the same
                  // order. That keeps the create path and the accumulate path giving identical
                  // totals.
                  try (PreparedStatement stmt5 = conn.prepareStatement(sql5)) {
                    stmt5.setDouble(1, RIP65);
                    stmt5.setDouble(2, RIP6513);
                    stmt5.setDouble(3, DAC);
                    stmt5.setDouble(4, newRow.getDouble("VL_ANUAL_LUCDIV"));
                    stmt5.setDouble(5, newRow.getDouble("VL_ANUAL_TITSOC"));
                    stmt5.setDouble(6, PDV);
                    stmt5.setDouble(7, ANUALOUTRO);
                    stmt5.setDouble(8, JUROSATRASOEMUNERACAO);
                    stmt5.setDouble(9, RESGATEPREVIDMOLESTIA);

                    stmt5.setDouble(10, pessoaFisica);
                    stmt5.executeUpdate();
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Replaces a row's previous contribution with its new one, and only for type 1. QTDECODIGOS is
   * left alone because the number of contributing rows does not change. The BDE_PES lookup uses
   * the BDE_ID from the new row.
   */
  @Override
  protected void afterUpdate(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {

    if (HABILITADO) {
      String sql = "SELECT REGIME, PES_ID, TIPO FROM BDE_PES WHERE BDE_ID = ?";

      try (PreparedStatement stmt = conn.prepareStatement(sql)) {
        stmt.setInt(1, newRow.getInt("BDE_ID"));
        ResultSet rs = stmt.executeQuery();

        if (rs.next()) {
          String regime = rs.getString("REGIME");
          int pessoaFisica = rs.getInt("PES_ID");
          int tipo = rs.getInt("TIPO");

          // Rows of type 2 or any other value are ignored on update, so edits to them do not
          // change COMPROVANTE.
          if (tipo == 1) {
            double RIP65NEW = somarValoresApenasMeses(newRow, "VL_RIP65");
            double RIP6513NEW =(newRow==null) ? 0: newRow.getDouble("VL_RIP65_13");
            double BOLSANEW = somarValoresMesesEDecimoTerceiro(newRow, "VL_BOLSA");
            double DACNEW = somarValoresMesesEDecimoTerceiro(newRow, "VL_DAC");
            double PDVNEW = somarValoresMesesEDecimoTerceiro(newRow, "VL_PDV");
            double APNEW = somarValoresMesesEDecimoTerceiro(newRow, "VL_AP");
            double COMPAPONEW = somarValoresMesesEDecimoTerceiro(newRow, "VL_COMP_APO");
            double RESGATEPREVIDMOLESTIANEW = somarValoresMesesEDecimoTerceiro(newRow, "VL_RESGATE_PREVID_MOLESTIA");
            double ANUALOUTRONEW = APNEW + newRow.getDouble("VL_ANUAL_OUTRO") + BOLSANEW + COMPAPONEW + RESGATEPREVIDMOLESTIANEW;
            double JUROSATRASOREMUNERACAONEW = somarValoresMesesEDecimoTerceiro(newRow, "VL_JUROS_ATRASO_REMUNERACAO");

            // The old values are derived with the same helpers and the same ISEOUTROS formula as
            // the new ones. That way subtracting them removes exactly what was added on insert or
            // by the previous update.
            double RIP65OLD = somarValoresApenasMeses(oldRow, "VL_RIP65");
            double RIP6513OLD =(oldRow==null) ? 0: oldRow.getDouble("VL_RIP65_13");
            double BOLSAOLD = somarValoresMesesEDecimoTerceiro(oldRow, "VL_BOLSA");
            double DACOLD = somarValoresMesesEDecimoTerceiro(oldRow, "VL_DAC");
            double PDVOLD = somarValoresMesesEDecimoTerceiro(oldRow, "VL_PDV");
            double APOLD = somarValoresMesesEDecimoTerceiro(oldRow, "VL_AP");
            double COMPAPOOLD = somarValoresMesesEDecimoTerceiro(oldRow, "VL_COMP_APO");
            double RESGATEPREVIDMOLESTIAOLD = somarValoresMesesEDecimoTerceiro(oldRow, "VL_RESGATE_PREVID_MOLESTIA");
            double ANUALOUTROOLD = APOLD + oldRow.getDouble("VL_ANUAL_OUTRO") + BOLSAOLD + COMPAPOOLD + RESGATEPREVIDMOLESTIAOLD;
            double JUROSATRASOREMUNERACAOOLD = somarValoresMesesEDecimoTerceiro(oldRow, "VL_JUROS_ATRASO_REMUNERACAO");

            if (regime.equals("C") || regime.equals("E")) {
              // Each column becomes current - old + new. For example, a total of 500 with an old
              // value of 120 and a new value of 150 gives 530. Doing the delta in SQL leaves the
              // other rows' contributions untouched.
              String sql2 = "UPDATE COMPROVANTE SET COMPROVANTE.ISEPARCISENTAPOSENT = COMPROVANTE.ISEPARCISENTAPOSENT - ? + ?, " +
                "COMPROVANTE.ISEPARCISENTAPOSENT13 = COMPROVANTE.ISEPARCISENTAPOSENT13 - ? + ?, " +
                "COMPROVANTE.ISEDIARIASAJUDADECUSTO = COMPROVANTE.ISEDIARIASAJUDADECUSTO - ? + ?, "+
                "COMPROVANTE.ISELUCROSDIVIDENDOS1996 = COMPROVANTE.ISELUCROSDIVIDENDOS1996 - ? + ?, " +
                "COMPROVANTE.ISETITSOCIOMICROEMP = COMPROVANTE.ISETITSOCIOMICROEMP - ? + ?, "+
                "COMPROVANTE.ISERESCISAOPDV = COMPROVANTE.ISERESCISAOPDV - ? + ?, " +
                "COMPROVANTE.ISEOUTROS = COMPROVANTE.ISEOUTROS - ? + ?, " +
                "COMPROVANTE.ISEJUROSATRASOREMUNERACAO = COMPROVANTE.ISEJUROSATRASOREMUNERACAO - ? + ?, " +
                "COMPROVANTE.ISERESGATEPREVIDMOLESTIA = COMPROVANTE.ISERESGATEPREVIDMOLESTIA - ? + ? " +
                "WHERE  COMPROVANTE.PES_ID = ?";

              try (PreparedStatement stmt2 = conn.prepareStatement(sql2)) {
                // Parameters alternate old then new for each column, matching the "- ? + ?" pairs
                // in sql2. Swapping a pair would invert the change.
                stmt2.setDouble(1, RIP65OLD);
                stmt2.setDouble(2, RIP65NEW);
                stmt2.setDouble(3, RIP6513OLD);
                stmt2.setDouble(4, RIP6513NEW);
                stmt2.setDouble(5, DACOLD);
                stmt2.setDouble(6, DACNEW);
                stmt2.setDouble(7, oldRow.getDouble("VL_ANUAL_LUCDIV"));
                stmt2.setDouble(8, newRow.getDouble("VL_ANUAL_LUCDIV"));
                stmt2.setDouble(9, oldRow.getDouble("VL_ANUAL_TITSOC"));
                stmt2.setDouble(10, newRow.getDouble("VL_ANUAL_TITSOC"));
                stmt2.setDouble(11, PDVOLD);
                stmt2.setDouble(12, PDVNEW);
                stmt2.setDouble(13, ANUALOUTROOLD);
                stmt2.setDouble(14, ANUALOUTRONEW);
                stmt2.setDouble(15, JUROSATRASOREMUNERACAOOLD);
                stmt2.setDouble(16, JUROSATRASOREMUNERACAONEW);
                stmt2.setDouble(17, RESGATEPREVIDMOLESTIAOLD);
                stmt2.setDouble(18, RESGATEPREVIDMOLESTIANEW);
                stmt2.setDouble(19, pessoaFisica);
                stmt2.executeUpdate();
              }
            }
          }
        }
      }
    }
  }

  /**
   * Reverses afterInsert. Every value is read from oldRow, because the row no longer exists after
   * a delete. The lookup uses the deleted row's BDE_ID.
   */
  @Override
  protected void afterDelete(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {

    if (HABILITADO) {
      String sql = "SELECT REGIME, PES_ID, TIPO, COMPROVANTE_PJ, TIPO_DECLARANTE FROM BDE_PES WHERE BDE_ID = ?";

      try (PreparedStatement stmt = conn.prepareStatement(sql)) {
        stmt.setInt(1, oldRow.getInt("BDE_ID"));
        ResultSet rs = stmt.executeQuery();

        if (rs.next()) {
          String regime = rs.getString("REGIME");
          int pessoaFisica = rs.getInt("PES_ID");
          int tipo = rs.getInt("TIPO");
          String comprovantePJ = rs.getString("COMPROVANTE_PJ");
          int tipoDeclarante = rs.getInt("TIPO_DECLARANTE");

          // Tipo 2 rows only ever touched the basic counter, under the same conditions as insert,
          // so deleting one only decrements it when those conditions hold.
          if (tipo == 2) {
            if (tipoDeclarante == 2 && super.temComprovantePJ(comprovantePJ)) {
              super.decrementaComprovanteBasico(conn, pessoaFisica);
            }
          } else {

            // These are recomputed with the same formulas afterInsert used, so the subtraction
            // cancels that row's earlier contribution exactly.
            double RIP65OLD = somarValoresApenasMeses(oldRow, "VL_RIP65");
            double RIP6513OLD =(oldRow==null) ? 0: oldRow.getDouble("VL_RIP65_13");
            double BOLSAOLD = somarValoresMesesEDecimoTerceiro(oldRow, "VL_BOLSA");
            double DACOLD = somarValoresMesesEDecimoTerceiro(oldRow, "VL_DAC");
            double PDVOLD = somarValoresMesesEDecimoTerceiro(oldRow, "VL_PDV");
            double APOLD = somarValoresMesesEDecimoTerceiro(oldRow, "VL_AP");
            double COMPAPOOLD = somarValoresMesesEDecimoTerceiro(oldRow, "VL_COMP_APO");
            double RESGATEPREVIDMOLESTIAOLD  = somarValoresMesesEDecimoTerceiro(oldRow, "VL_RESGATE_PREVID_MOLESTIA");
            double ANUALOUTROOLD = APOLD + oldRow.getDouble("VL_ANUAL_OUTRO") + BOLSAOLD + COMPAPOOLD + RESGATEPREVIDMOLESTIAOLD;
            double JUROSATRASOREMUNERACAOOLD  = somarValoresMesesEDecimoTerceiro(oldRow, "VL_JUROS_ATRASO_REMUNERACAO");

            if (regime.equals("C") || regime.equals("E")) {
              // Subtracts the row's amounts and lowers QTDECODIGOS by one. The COMPROVANTE row
              // itself is kept even when the count reaches zero.
              String sql2 = "UPDATE COMPROVANTE SET COMPROVANTE.ISEPARCISENTAPOSENT = COMPROVANTE.ISEPARCISENTAPOSENT - ?, " +
                "COMPROVANTE.ISEPARCISENTAPOSENT13 = COMPROVANTE.ISEPARCISENTAPOSENT13 - ?, " +
                "COMPROVANTE.ISEDIARIASAJUDADECUSTO = COMPROVANTE.ISEDIARIASAJUDADECUSTO - ?, "+
                "COMPROVANTE.ISELUCROSDIVIDENDOS1996 = COMPROVANTE.ISELUCROSDIVIDENDOS1996 - ?, " +
                "COMPROVANTE.ISETITSOCIOMICROEMP = COMPROVANTE.ISETITSOCIOMICROEMP - ?, "+
                "COMPROVANTE.ISERESCISAOPDV = COMPROVANTE.ISERESCISAOPDV - ?, " +
                "COMPROVANTE.ISEOUTROS = COMPROVANTE.ISEOUTROS - ?, "+
                "COMPROVANTE.ISEJUROSATRASOREMUNERACAO = COMPROVANTE.ISEJUROSATRASOREMUNERACAO - ?, " +
                "COMPROVANTE.ISERESGATEPREVIDMOLESTIA = COMPROVANTE.ISERESGATEPREVIDMOLESTIA - ?, " +
                "COMPROVANTE.QTDECODIGOS = COMPROVANTE.QTDECODIGOS - 1 " +
                "WHERE COMPROVANTE.PES_ID = ?";

              // The bind order matches sql2 and the insert's column order, with the person id last
              // for the WHERE clause.
              try (PreparedStatement stmt2 = conn.prepareStatement(sql2)) {
                stmt2.setDouble(1, RIP65OLD);
                stmt2.setDouble(2, RIP6513OLD);
                stmt2.setDouble(3, DACOLD);
                stmt2.setDouble(4, oldRow.getDouble("VL_ANUAL_LUCDIV"));
                stmt2.setDouble(5, oldRow.getDouble("VL_ANUAL_TITSOC"));
                stmt2.setDouble(6, PDVOLD);
                stmt2.setDouble(7, ANUALOUTROOLD);
                stmt2.setDouble(8, JUROSATRASOREMUNERACAOOLD);
                stmt2.setDouble(9, RESGATEPREVIDMOLESTIAOLD);
                stmt2.setDouble(10, pessoaFisica);
                stmt2.executeUpdate();
              }
            }
          }
        }
      }
    }
  }


  /** desabilita a trigger */
  public static void desabilitar() {
    // The field is static, so this affects every instance of the trigger in the JVM, not just one
    // table's.
    HABILITADO = false;
  }


  /** habilita a trigger */
  public static void habilitar() {
    // Only triggers that fire after this call see the flag. Changes made while it was off are
    // never added to COMPROVANTE afterwards.
    HABILITADO = true;
  }
}
