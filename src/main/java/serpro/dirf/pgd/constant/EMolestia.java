/*
 * Represents an S/N illness indicator that converts to and from its one-letter code.
 */
package serpro.dirf.pgd.constant;

public enum EMolestia {
    SIM("S"), NAO("N");

    private String indicador;

    EMolestia(String indicador) {
        this.indicador = indicador;
    }

    @Override
    public String toString() {
        return indicador;
    }

    public char toChar() {
        return indicador.charAt(0);
    }
    
    public static EMolestia getEnum(String indicador){
        // The match is exact and case-sensitive, so anything other than "S" gives NAO. A null
        // argument throws NullPointerException.
        if (indicador.equals(EMolestia.SIM.toString())){    
            return EMolestia.SIM;
        }else{
            return EMolestia.NAO;
        }        
    }
}
