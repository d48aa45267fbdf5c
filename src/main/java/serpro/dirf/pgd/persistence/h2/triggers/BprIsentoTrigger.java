/*
 * Keeps each person's COMPROVANTE totals in step with the exempt-income rows of a BPR, through the
 * after-insert, after-update and after-delete handlers of an H2 trigger built on AbstractTrigger.
 * Each handler first reads REGIME, PES_ID and TIPO from BPR_PES for the row's BPR_ID, and does
 * nothing if no BPR_PES row matches. On insert and delete, tipo 2 rows only move a basic count
 * through the base class, while other tipos add or subtract the row's exempt amounts for regime C
 * or E. On update, only tipo 1 rows shift the amounts, by the difference between the old and new
 * values. All handlers are gated by one static flag that desabilitar and habilitar switch for
 * every instance at once.
 */
package serpro.dirf.pgd.persistence.h2.triggers;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.h2.jdbc.JdbcSQLException;

/**
 * Classe responsável por atualizar os valores do comprovante quando ocorrem
 * alterações nos rendimentos isentos de um BPR.
 * 
 */
public class BprIsentoTrigger extends AbstractTrigger {

    /**
     * Shared by every instance in the JVM. While it is false, all three handlers return without
     * touching COMPROVANTE. Rows written during that time are never added to the totals, yet a
     * later update or delete with the flag back on will still apply its deltas to them.
     */
    private static boolean HABILITADO = true;

    /**
     * Adds the inserted row's exempt amounts to the person's COMPROVANTE, creating that row on
     * first use. QTDECODIGOS starts at 1 or grows by 1, so it counts the contributing rows.
     */
    @Override
    protected void afterInsert(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {

        if (HABILITADO) {

            String sql = "SELECT REGIME, PES_ID, TIPO, COMPROVANTE_PJ FROM BPR_PES WHERE BPR_ID = ?";

            try (PreparedStatement stmt = conn.prepareStatement(sql)) {

                stmt.setInt(1, newRow.getInt("BPR_ID"));
                // The result set is closed together with stmt when the try block ends.
                ResultSet rs = stmt.executeQuery();

                // Only the first matching BPR_PES row is used; if there is none, the insert
                // changes nothing.
                if (rs.next()) {

                    String regime = rs.getString("REGIME");

                    int pessoaFisica = rs.getInt("PES_ID");

                    int tipo = rs.getInt("TIPO");

                    // Tipo 2 rows are not summed here: the base class only raises the person's
                    // basic count, which afterDelete lowers again with the matching decrement.
                    if (tipo == 2) {

                        super.incrementaComprovanteBasico(conn, pessoaFisica);

                    } else {
                        // VL_RIP65 is summed with somarValoresApenasMeses, unlike the other
                        // groups, while its VL_RIP65_13 value is read on its own for
                        // ISEPARCISENTAPOSENT13.
                        double RIP65 = somarValoresApenasMeses(newRow, "VL_RIP65");

                        double RIP6513 = newRow == null ? 0d : newRow.getDouble("VL_RIP65_13");

                        double BOLSA = somarValoresMesesEDecimoTerceiro(newRow, "VL_BOLSA");

                        double DAC = somarValoresMesesEDecimoTerceiro(newRow, "VL_DAC");

                        double PDV = somarValoresMesesEDecimoTerceiro(newRow, "VL_PDV");

                        double AP = somarValoresMesesEDecimoTerceiro(newRow, "VL_AP");

                        double COMPAPO = somarValoresMesesEDecimoTerceiro(newRow, "VL_COMP_APO");

                        // ISEOUTROS receives four sources folded together; for example AP 100,
                        // VL_ANUAL_OUTRO 50, BOLSA 30 and COMPAPO 20 give 200.
                        double ANUALOUTRO = AP + newRow.getDouble("VL_ANUAL_OUTRO") + BOLSA + COMPAPO;

                        double JUROSATRASOEMUNERACAO = somarValoresMesesEDecimoTerceiro(newRow, "VL_JUROS_ATRASO_REMUNERACAO");

                        // Only regimes C and E feed COMPROVANTE; for any other regime the computed
                        // values are dropped.
                        if (regime.equals("C") || regime.equals("E")) {

                            // Parameters 2 to 9 follow the column order, and QTDECODIGOS is fixed
                            // at 1 for the first contributing row.
                            String sql4 = "INSERT INTO COMPROVANTE " + "(PES_ID, "
                                    + "ISEPARCISENTAPOSENT, " + "ISEPARCISENTAPOSENT13, "
                                    + "ISEDIARIASAJUDADECUSTO, " + "ISELUCROSDIVIDENDOS1996, "
                                    + "ISETITSOCIOMICROEMP, " + "ISERESCISAOPDV, " + "ISEOUTROS, "
                                    + "ISEJUROSATRASOREMUNERACAO, " + "QTDECODIGOS) "
                                    + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, 1)";

                            try (PreparedStatement stmt4 = conn.prepareStatement(sql4)) { // inserir novo

                                stmt4.setInt(1, pessoaFisica);
                                stmt4.setDouble(2, RIP65);
                                stmt4.setDouble(3, RIP6513);
                                stmt4.setDouble(4, DAC);
                                stmt4.setDouble(5, newRow.getDouble("VL_ANUAL_LUCDIV"));
                                stmt4.setDouble(6, newRow.getDouble("VL_ANUAL_TITSOC"));
                                stmt4.setDouble(7, PDV);
                                stmt4.setDouble(8, ANUALOUTRO);
                                stmt4.setDouble(9, JUROSATRASOEMUNERACAO);
                                stmt4.executeUpdate();

                            } catch (org.h2.jdbc.JdbcSQLException e) {

                                // When isExecaoUnique accepts the failure, the person already has
                                // a COMPROVANTE row, so the same amounts are added onto it
                                // instead. Trying the insert first means no prior SELECT is needed
                                // to choose between the two paths.
                                if (isExecaoUnique(e)) { // update se ja existe o comprovante da pessoa

                                    // Each column is incremented in place, so totals already added
                                    // by the person's other BPR rows are kept, and QTDECODIGOS
                                    // grows by 1 to count this row.
                                    String sql5 = "UPDATE COMPROVANTE SET "
                                            + "COMPROVANTE.ISEPARCISENTAPOSENT = COMPROVANTE.ISEPARCISENTAPOSENT  + ?, "
                                            + "COMPROVANTE.ISEPARCISENTAPOSENT13 = COMPROVANTE.ISEPARCISENTAPOSENT13  + ?, "
                                            + "COMPROVANTE.ISEDIARIASAJUDADECUSTO = COMPROVANTE.ISEDIARIASAJUDADECUSTO + ?, "
                                            + "COMPROVANTE.ISELUCROSDIVIDENDOS1996 = COMPROVANTE.ISELUCROSDIVIDENDOS1996 + ?, "
                                            + "COMPROVANTE.ISETITSOCIOMICROEMP = COMPROVANTE.ISETITSOCIOMICROEMP + ?, "
                                            + "COMPROVANTE.ISERESCISAOPDV = COMPROVANTE.ISERESCISAOPDV  + ?, "
                                            + "COMPROVANTE.ISEOUTROS = COMPROVANTE.ISEOUTROS + ?, "
                                            + "COMPROVANTE.ISEJUROSATRASOREMUNERACAO = COMPROVANTE.ISEJUROSATRASOREMUNERACAO + ?, "
                                            + "COMPROVANTE.QTDECODIGOS = COMPROVANTE.QTDECODIGOS +1 "
                                            + "WHERE COMPROVANTE.PES_ID = ?";

                                    try (PreparedStatement stmt5 = conn.prepareStatement(sql5)) {

                                        stmt5.setDouble(1, RIP65);
                                        stmt5.setDouble(2, RIP6513);
                                        stmt5.setDouble(3, DAC);
                                        stmt5.setDouble(4, newRow.getDouble("VL_ANUAL_LUCDIV"));
                                        stmt5.setDouble(5, newRow.getDouble("VL_ANUAL_TITSOC"));
                                        stmt5.setDouble(6, PDV);
                                        stmt5.setDouble(7, ANUALOUTRO);
                                        stmt5.setDouble(8, JUROSATRASOEMUNERACAO);
                                        stmt5.setDouble(9, pessoaFisica);
                                        stmt5.executeUpdate(); // comandar no banco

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
     * Moves the totals by the difference between the old and new row. QTDECODIGOS is left alone
     * because the number of contributing rows does not change. The BPR_PES lookup uses the new
     * row's BPR_ID.
     */
    @Override
    protected void afterUpdate(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {

        if (HABILITADO) {

            String sql = "SELECT REGIME, PES_ID, TIPO FROM BPR_PES WHERE BPR_ID = ?";

            try (PreparedStatement stmt = conn.prepareStatement(sql)) {

                stmt.setInt(1, newRow.getInt("BPR_ID"));
                ResultSet rs = stmt.executeQuery();

                if (rs.next()) {

                    String regime = rs.getString("REGIME");

                    int pessoaFisica = rs.getInt("PES_ID");

                    int tipo = rs.getInt("TIPO");

                    // Only tipo 1 shifts amounts on update; any other tipo, including 2, leaves
                    // COMPROVANTE as it was.
                    if (tipo == 1) {
                        double RIP65NEW = somarValoresApenasMeses(newRow, "VL_RIP65");

                        double RIP6513NEW = newRow == null ? 0d : newRow.getDouble("VL_RIP65_13");

                        double BOLSANEW = somarValoresMesesEDecimoTerceiro(newRow, "VL_BOLSA");

                        double DACNEW = somarValoresMesesEDecimoTerceiro(newRow, "VL_DAC");

                        double PDVNEW = somarValoresMesesEDecimoTerceiro(newRow, "VL_PDV");

                        double APNEW = somarValoresMesesEDecimoTerceiro(newRow, "VL_AP");

                        double COMPAPONEW = somarValoresMesesEDecimoTerceiro(newRow, "VL_COMP_APO");

                        double ANUALOUTRONEW = APNEW + newRow.getDouble("VL_ANUAL_OUTRO") + BOLSANEW + COMPAPONEW;

                        double JUROSATRASOREMUNERACAONEW = somarValoresMesesEDecimoTerceiro(newRow, "VL_JUROS_ATRASO_REMUNERACAO");

                        // The old values are derived exactly as the new ones, so each pair cancels
                        // the earlier contribution before the current one is added.
                        double RIP65OLD = somarValoresApenasMeses(oldRow, "VL_RIP65");

                        double RIP6513OLD = oldRow == null ? 0d : oldRow.getDouble("VL_RIP65_13");

                        double BOLSAOLD = somarValoresMesesEDecimoTerceiro(oldRow, "VL_BOLSA");

                        double DACOLD = somarValoresMesesEDecimoTerceiro(oldRow, "VL_DAC");

                        double PDVOLD = somarValoresMesesEDecimoTerceiro(oldRow, "VL_PDV");

                        double APOLD = somarValoresMesesEDecimoTerceiro(oldRow, "VL_AP");

                        double COMPAPOOLD = somarValoresMesesEDecimoTerceiro(oldRow, "VL_COMP_APO");

                        double ANUALOUTROOLD = APOLD + oldRow.getDouble("VL_ANUAL_OUTRO") + BOLSAOLD + COMPAPOOLD;

                        double JUROSATRASOREMUNERACAOOLD = somarValoresMesesEDecimoTerceiro(oldRow, "VL_JUROS_ATRASO_REMUNERACAO");

                        // As on insert, only regimes C and E reach COMPROVANTE.
                        if (regime.equals("C") || regime.equals("E")) {

                            // Each column becomes current - old + new; with ISEOUTROS at 500, an
                            // old ANUALOUTRO of 200 and a new one of 350, it ends at 650. No row
                            // is inserted here, so a person without a COMPROVANTE row stays
                            // without one.
                            String sql2 = "UPDATE COMPROVANTE "
                                    + "SET COMPROVANTE.ISEPARCISENTAPOSENT = COMPROVANTE.ISEPARCISENTAPOSENT - ? + ?, "
                                    + "COMPROVANTE.ISEPARCISENTAPOSENT13 = COMPROVANTE.ISEPARCISENTAPOSENT13 - ? + ?, "
                                    + "COMPROVANTE.ISEDIARIASAJUDADECUSTO = COMPROVANTE.ISEDIARIASAJUDADECUSTO - ? + ?, "
                                    + "COMPROVANTE.ISELUCROSDIVIDENDOS1996 = COMPROVANTE.ISELUCROSDIVIDENDOS1996 - ? + ?, "
                                    + "COMPROVANTE.ISETITSOCIOMICROEMP = COMPROVANTE.ISETITSOCIOMICROEMP - ? + ?, "
                                    + "COMPROVANTE.ISERESCISAOPDV = COMPROVANTE.ISERESCISAOPDV - ? + ?, "
                                    + "COMPROVANTE.ISEOUTROS = COMPROVANTE.ISEOUTROS - ? + ?, "
                                    + "COMPROVANTE.ISEJUROSATRASOREMUNERACAO = COMPROVANTE.ISEJUROSATRASOREMUNERACAO - ? + ? "
                                    + "WHERE  COMPROVANTE.PES_ID = ?";

                            try (PreparedStatement stmt2 = conn.prepareStatement(sql2)) {

                                // Parameters come in old/new pairs per column, in the order of the
                                // SQL, with PES_ID last at 17; swapping a pair would invert the
                                // correction.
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
                                stmt2.setDouble(17, pessoaFisica);
                                stmt2.executeUpdate();

                            }

                        }

                    }

                }

            }

        }
    }

    /**
     * Reverses afterInsert for the deleted row, reading BPR_ID and all amounts from oldRow.
     */
    @Override
    protected void afterDelete(Connection conn, ResultSet oldRow, ResultSet newRow) throws SQLException {

        if (HABILITADO) {

            String sql = "SELECT REGIME, PES_ID, TIPO FROM BPR_PES WHERE BPR_ID = ?";

            try (PreparedStatement stmt = conn.prepareStatement(sql)) {

                stmt.setInt(1, oldRow.getInt("BPR_ID"));
                ResultSet rs = stmt.executeQuery();

                if (rs.next()) {

                    String regime = rs.getString("REGIME");

                    int pessoaFisica = rs.getInt("PES_ID");

                    int tipo = rs.getInt("TIPO");

                    // Tipo 2 undoes the basic count raised on insert.
                    if (tipo == 2) {

                        super.decrementaComprovanteBasico(conn, pessoaFisica);

                    } else {

                        // These sums must match what afterInsert added for the same row, or the
                        // person's totals drift after the delete.
                        double RIP65OLD = somarValoresApenasMeses(oldRow, "VL_RIP65");

                        double RIP6513OLD = oldRow == null ? 0d : oldRow.getDouble("VL_RIP65_13");

                        double BOLSAOLD = somarValoresMesesEDecimoTerceiro(oldRow, "VL_BOLSA");

                        double DACOLD = somarValoresMesesEDecimoTerceiro(oldRow, "VL_DAC");

                        double PDVOLD = somarValoresMesesEDecimoTerceiro(oldRow, "VL_PDV");

                        double APOLD = somarValoresMesesEDecimoTerceiro(oldRow, "VL_AP");

                        double COMPAPOOLD = somarValoresMesesEDecimoTerceiro(oldRow, "VL_COMP_APO");

                        double ANUALOUTROOLD = APOLD + oldRow.getDouble("VL_ANUAL_OUTRO") + BOLSAOLD + COMPAPOOLD;

                        double JUROSATRASOREMUNERACAOOLD = somarValoresMesesEDecimoTerceiro(oldRow, "VL_JUROS_ATRASO_REMUNERACAO");

                        // Other regimes were never added on insert, so there is nothing to
                        // subtract for them.
                        if (regime.equals("C") || regime.equals("E")) {

                            // Subtracts each amount and lowers QTDECODIGOS by 1. The COMPROVANTE
                            // row is kept even when its totals and count reach zero.
                            String sql2 = "UPDATE COMPROVANTE "
                                    + "SET COMPROVANTE.ISEPARCISENTAPOSENT = COMPROVANTE.ISEPARCISENTAPOSENT - ?, "
                                    + "COMPROVANTE.ISEPARCISENTAPOSENT13 = COMPROVANTE.ISEPARCISENTAPOSENT13 - ?, "
                                    + "COMPROVANTE.ISEDIARIASAJUDADECUSTO = COMPROVANTE.ISEDIARIASAJUDADECUSTO - ?, "
                                    + "COMPROVANTE.ISELUCROSDIVIDENDOS1996 = COMPROVANTE.ISELUCROSDIVIDENDOS1996 - ?, "
                                    + "COMPROVANTE.ISETITSOCIOMICROEMP = COMPROVANTE.ISETITSOCIOMICROEMP - ?, "
                                    + "COMPROVANTE.ISERESCISAOPDV = COMPROVANTE.ISERESCISAOPDV - ?, "
                                    + "COMPROVANTE.ISEOUTROS = COMPROVANTE.ISEOUTROS - ?, "
                                    + "COMPROVANTE.ISEJUROSATRASOREMUNERACAO = COMPROVANTE.ISEJUROSATRASOREMUNERACAO - ?, "
                                    + "COMPROVANTE.QTDECODIGOS = COMPROVANTE.QTDECODIGOS - 1 " + "WHERE COMPROVANTE.PES_ID = ?";

                            try (PreparedStatement stmt2 = conn.prepareStatement(sql2)) {

                                stmt2.setDouble(1, RIP65OLD);
                                stmt2.setDouble(2, RIP6513OLD);
                                stmt2.setDouble(3, DACOLD);
                                stmt2.setDouble(4, oldRow.getDouble("VL_ANUAL_LUCDIV"));
                                stmt2.setDouble(5, oldRow.getDouble("VL_ANUAL_TITSOC"));
                                stmt2.setDouble(6, PDVOLD);
                                stmt2.setDouble(7, ANUALOUTROOLD);
                                stmt2.setDouble(8, JUROSATRASOREMUNERACAOOLD);
                                stmt2.setDouble(9, pessoaFisica);
                                stmt2.executeUpdate();

                            }

                        }

                    }

                }

            }

        }

    }

    /**
     * Turns off all three handlers for every instance; the flag stays off until habilitar is
     * called.
     */
    public static void desabilitar() {

        HABILITADO = false;

    }

    /**
     * Restores the state the flag has when the class loads. Rows written while it was off are not
     * added back.
     */
    public static void habilitar() {

        HABILITADO = true;

    }

}
