/*
 * Represents an S/N indicator. toString and toChar give the letter, and getEnum turns a letter
 * back into a constant.
 */
package serpro.dirf.pgd.constant;

public enum EIndicadorPA {
    SIM("S"), NAO("N");

    private String indicador;

    EIndicadorPA(String indicador) {
        this.indicador = indicador;
    }

    @Override
    public String toString() {
        return indicador;
    }

    public char toChar() {
        return indicador.charAt(0);
    }
    
    public static EIndicadorPA getEnum(String indicador){
        // Only the exact, case-sensitive "S" maps to SIM; "s", "" or any other text gives NAO. A
        // null argument throws NullPointerException, because equals is called on it.
        if (indicador.equals(EIndicadorPA.SIM.toString())){    
            return EIndicadorPA.SIM;
        }else{
            return EIndicadorPA.NAO;
        }        
    }
}
