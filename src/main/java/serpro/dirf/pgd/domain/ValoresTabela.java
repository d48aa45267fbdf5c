/*
 * Holds thirteen amounts, twelve monthly values plus valor13, reachable by named accessors or by a
 * numeric index. It can add or subtract another table field by field, sum the amounts, and render
 * them as a pipe-delimited line of whole numbers scaled by multiplicador. The named setters turn
 * null into 0.0, so fields fed only through them stay non-null for the sums and for the zero tests
 * in getValorConcatenado. The multiplicador also decides whether valor13 appears in that line.
 */
package serpro.dirf.pgd.domain;

public class ValoresTabela {
    /**
     * Every amount starts at 0.0 rather than null, so sums and comparisons work on a fresh
     * instance.
     */
    private Double valorJan = 0.0d;
    private Double valorFev = 0.0d;
    private Double valorMar = 0.0d;
    private Double valorAbr = 0.0d;
    private Double valorMai = 0.0d;
    private Double valorJun = 0.0d;
    private Double valorJul = 0.0d;
    private Double valorAgo = 0.0d;
    private Double valorSet = 0.0d;
    private Double valorOut = 0.0d;
    private Double valorNov = 0.0d;
    private Double valorDez = 0.0d;
    private Double valor13 = 0.0d;
    /**
     * Scale applied before rounding in getValorConcatenado, and only the value 100 makes valor13
     * part of the output. It is package-private with no setter, so it keeps the constructor's
     * value unless same-package code writes it.
     */
    int multiplicador;

    /**
     * The default scale of 100 turns an amount such as 2.5 into the text 250.
     */
    public ValoresTabela() {
        this.multiplicador = 100;
    }

    public ValoresTabela(int multiplicador) {
        this.multiplicador = multiplicador;
    }

    /**
     * Index 1 to 12 selects January to December, 13 returns the twelve-month sum computed on the
     * spot, 14 returns valor13, and any other index yields 0.0 instead of failing.
     */
    public Double getValor(int index) {
        switch (index) {
            case 1:
                return this.valorJan;
            case 2:
                return this.valorFev;
            case 3:
                return this.valorMar;
            case 4:
                return this.valorAbr;
            case 5:
                return this.valorMai;
            case 6:
                return this.valorJun;
            case 7:
                return this.valorJul;
            case 8:
                return this.valorAgo;
            case 9:
                return this.valorSet;
            case 10:
                return this.valorOut;
            case 11:
                return this.valorNov;
            case 12:
                return this.valorDez;
            case 13:
                return this.getSomaValoresMeses();
            case 14:
                return this.valor13;
            default:
                return 0.0;
        }
    }

    /**
     * Mirrors getValor except that 13 has no field behind it, so writes with index 13 or outside
     * 1..14 are silently ignored. Unlike the named setters, a null value is stored as given.
     */
    public void setValor(int index, Double valor) {
        switch (index) {
            case 1:
                this.valorJan = valor;
                break;
            case 2:
                this.valorFev = valor;
                break;
            case 3:
                this.valorMar = valor;
                break;
            case 4:
                this.valorAbr = valor;
                break;
            case 5:
                this.valorMai = valor;
                break;
            case 6:
                this.valorJun = valor;
                break;
            case 7:
                this.valorJul = valor;
                break;
            case 8:
                this.valorAgo = valor;
                break;
            case 9:
                this.valorSet = valor;
                break;
            case 10:
                this.valorOut = valor;
                break;
            case 11:
                this.valorNov = valor;
                break;
            case 12:
                this.valorDez = valor;
                break;
            case 14:
                this.valor13 = valor;
                break;
            default:
                break;
        }
    }

    /**
     * Sum of all thirteen fields with valor13 included, whereas getSomaValoresMeses leaves valor13
     * out.
     */
    public Double getSomaValores() {
        return (this.valorJan + this.valorFev + this.valorMar
                + this.valorAbr + this.valorMai + this.valorJun
                + this.valorJul + this.valorAgo + this.valorSet
                + this.valorOut + this.valorNov + this.valorDez + this.valor13);
    }

    
    public Double getSomaValoresMeses() {
        // A null field makes unboxing throw NullPointerException, which the catch below turns into
        // a total of 0.0.
        try{
        return (this.valorJan + this.valorFev + this.valorMar
        + this.valorAbr + this.valorMai + this.valorJun
        + this.valorJul + this.valorAgo + this.valorSet
        + this.valorOut + this.valorNov + this.valorDez);
        } catch (Exception e) {
            return 0.0;
        }
    }

    /**
     * Builds one field per month, each followed by a pipe. A non-zero amount is multiplied by
     * multiplicador and printed with no decimals (rounded half up), while a zero amount leaves its
     * field empty. Example with multiplicador 100, January 1.5 and everything else 0: January
     * gives 150, so the result is 150 followed by thirteen pipes, the last one closing the empty
     * valor13 field.
     */
    public String getValorConcatenado() {
        String valorJanStr = this.valorJan == 0 ? "" : String.format("%.0f", this.valorJan * this.multiplicador);
        String valorFevStr = this.valorFev == 0 ? "" : String.format("%.0f", this.valorFev * this.multiplicador);
        String valorMarStr = this.valorMar == 0 ? "" : String.format("%.0f", this.valorMar * this.multiplicador);
        String valorAbrStr = this.valorAbr == 0 ? "" : String.format("%.0f", this.valorAbr * this.multiplicador);
        String valorMaiStr = this.valorMai == 0 ? "" : String.format("%.0f", this.valorMai * this.multiplicador);
        String valorJunStr = this.valorJun == 0 ? "" : String.format("%.0f", this.valorJun * this.multiplicador);
        String valorJulStr = this.valorJul == 0 ? "" : String.format("%.0f", this.valorJul * this.multiplicador);
        String valorAgoStr = this.valorAgo == 0 ? "" : String.format("%.0f", this.valorAgo * this.multiplicador);
        String valorSetStr = this.valorSet == 0 ? "" : String.format("%.0f", this.valorSet * this.multiplicador);
        String valorOutStr = this.valorOut == 0 ? "" : String.format("%.0f", this.valorOut * this.multiplicador);
        String valorNovStr = this.valorNov == 0 ? "" : String.format("%.0f", this.valorNov * this.multiplicador);
        String valorDezStr = this.valorDez == 0 ? "" : String.format("%.0f", this.valorDez * this.multiplicador);

        // Stays empty unless multiplicador is 100, and the field is appended only in that case, so
        // other scales produce exactly twelve pipe-terminated fields.
        String valor13Str = "";
        if (multiplicador == 100) {
            valor13Str = this.valor13 == 0 ? "" : String.format("%.0f", this.valor13 * this.multiplicador);
        }


        // Twelve value and separator pairs fill the twenty-four placeholders, so the placeholder
        // count has to change with the argument count.
        String ret = String.format("%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s",
                valorJanStr, "|",
                valorFevStr, "|",
                valorMarStr, "|",
                valorAbrStr, "|",
                valorMaiStr, "|",
                valorJunStr, "|",
                valorJulStr, "|",
                valorAgoStr, "|",
                valorSetStr, "|",
                valorOutStr, "|",
                valorNovStr, "|",
                valorDezStr, "|");

        if (multiplicador == 100) {
            ret += String.format("%s%s", valor13Str, "|");
        }
        return ret;
    }

    public Double getValorJan() {
        return valorJan;
    }

    /**
     * Null is stored as 0.0, and each named setter below follows the same rule.
     */
    public void setValorJan(Double valorJan) {
        if (valorJan == null) {
            this.valorJan = 0.0d;
        } else {
            this.valorJan = valorJan;
        }
    }

    public Double getValorFev() {
        return valorFev;
    }

    public void setValorFev(Double valorFev) {
        if (valorFev == null) {
            this.valorFev = 0.0d;
        } else {
            this.valorFev = valorFev;
        }
    }

    public Double getValorMar() {
        return valorMar;
    }

    public void setValorMar(Double valorMar) {
        if (valorMar == null) {
            this.valorMar = 0.0d;
        } else {
            this.valorMar = valorMar;
        }
    }

    public Double getValorAbr() {
        return valorAbr;
    }

    public void setValorAbr(Double valorAbr) {
        if (valorAbr == null) {
            this.valorAbr = 0.0d;
        } else {
            this.valorAbr = valorAbr;
        }
    }

    public Double getValorMai() {
        return valorMai;
    }

    public void setValorMai(Double valorMai) {
        if (valorMai == null) {
            this.valorMai = 0.0d;
        } else {
            this.valorMai = valorMai;
        }
    }

    public Double getValorJun() {
        return valorJun;
    }

    public void setValorJun(Double valorJun) {
        if (valorJun == null) {
            this.valorJun = 0.0d;
        } else {
            this.valorJun = valorJun;
        }
    }

    public Double getValorJul() {
        return valorJul;
    }

    public void setValorJul(Double valorJul) {
        if (valorJul == null) {
            this.valorJul = 0.0d;
        } else {
            this.valorJul = valorJul;
        }
    }

    public Double getValorAgo() {
        return valorAgo;
    }

    public void setValorAgo(Double valorAgo) {
        if (valorAgo == null) {
            this.valorAgo = 0.0d;
        } else {
            this.valorAgo = valorAgo;
        }
    }

    public Double getValorSet() {
        return valorSet;
    }

    public void setValorSet(Double valorSet) {
        if (valorSet == null) {
            this.valorSet = 0.0d;
        } else {
            this.valorSet = valorSet;
        }
    }

    public Double getValorOut() {
        return valorOut;
    }

    public void setValorOut(Double valorOut) {
        if (valorOut == null) {
            this.valorOut = 0.0d;
        } else {
            this.valorOut = valorOut;
        }
    }

    public Double getValorNov() {
        return valorNov;
    }

    public void setValorNov(Double valorNov) {
        if (valorNov == null) {
            this.valorNov = 0.0d;
        } else {
            this.valorNov = valorNov;
        }
    }

    public Double getValorDez() {
        return valorDez;
    }

    public void setValorDez(Double valorDez) {
        if (valorDez == null) {
            this.valorDez = 0.0d;
        } else {
            this.valorDez = valorDez;
        }
    }

    public Double getValor13() {
        return valor13;
    }

    public void setValor13(Double valor13) {
        if (valor13 == null) {
            this.valor13 = 0.0d;
        } else {
            this.valor13 = valor13;
        }
    }

    /**
     * Goes through the named setters and resets all thirteen amounts, valor13 included.
     */
    public void setTodosZero() {
        setValorJan(0.0d);
        setValorFev(0.0d);
        setValorMar(0.0d);
        setValorAbr(0.0d);
        setValorMai(0.0d);
        setValorJun(0.0d);
        setValorJul(0.0d);
        setValorAgo(0.0d);
        setValorSet(0.0d);
        setValorOut(0.0d);
        setValorNov(0.0d);
        setValorDez(0.0d);
        setValor13(0.0d);
    }


    /**
     * Adds the other table's amounts field by field into this one, valor13 included. The argument
     * is left unchanged and its multiplicador plays no part. Example: a January of 10.0 plus 2.5
     * leaves 12.5 here.
     */
    public void adiciona(ValoresTabela valores) {
        setValorJan(this.getValorJan()+valores.getValorJan());
        setValorFev(this.getValorFev()+valores.getValorFev());
        setValorMar(this.getValorMar()+valores.getValorMar());
        setValorAbr(this.getValorAbr()+valores.getValorAbr());
        setValorMai(this.getValorMai()+valores.getValorMai());
        setValorJun(this.getValorJun()+valores.getValorJun());
        setValorJul(this.getValorJul()+valores.getValorJul());
        setValorAgo(this.getValorAgo()+valores.getValorAgo());
        setValorSet(this.getValorSet()+valores.getValorSet());
        setValorOut(this.getValorOut()+valores.getValorOut());
        setValorNov(this.getValorNov()+valores.getValorNov());
        setValorDez(this.getValorDez()+valores.getValorDez());
        setValor13(this.getValor13()+valores.getValor13());
    }

    /**
     * Same walk as adiciona but subtracting, so results may go negative. Adding and then
     * subtracting the same table restores the amounts up to floating-point rounding.
     */
    public void subtrai(ValoresTabela valores) {
        setValorJan(this.getValorJan()-valores.getValorJan());
        setValorFev(this.getValorFev()-valores.getValorFev());
        setValorMar(this.getValorMar()-valores.getValorMar());
        setValorAbr(this.getValorAbr()-valores.getValorAbr());
        setValorMai(this.getValorMai()-valores.getValorMai());
        setValorJun(this.getValorJun()-valores.getValorJun());
        setValorJul(this.getValorJul()-valores.getValorJul());
        setValorAgo(this.getValorAgo()-valores.getValorAgo());
        setValorSet(this.getValorSet()-valores.getValorSet());
        setValorOut(this.getValorOut()-valores.getValorOut());
        setValorNov(this.getValorNov()-valores.getValorNov());
        setValorDez(this.getValorDez()-valores.getValorDez());
        setValor13(this.getValor13()-valores.getValor13());
    }
}
