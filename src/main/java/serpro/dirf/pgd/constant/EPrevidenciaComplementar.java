/*
 * Represents an S/N indicator for supplementary pension, which converts to its one-letter code and
 * back.
 */
package serpro.dirf.pgd.constant;

public enum EPrevidenciaComplementar {
    SIM("S"), NAO("N");

    private String indicador;

    EPrevidenciaComplementar(String indicador) {
        this.indicador = indicador;
    }

    @Override
    public String toString() {
        return indicador;
    }

    public char toChar() {
        return indicador.charAt(0);
    }
    
    public static EPrevidenciaComplementar getEnum(String indicador){
        // Only an exact "S" yields SIM and anything else yields NAO. A null argument fails with
        // NullPointerException.
        if (indicador.equals(EPrevidenciaComplementar.SIM.toString())){    
            return EPrevidenciaComplementar.SIM;
        }else{
            return EPrevidenciaComplementar.NAO;
        }        
    }
}
