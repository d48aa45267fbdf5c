/*
 * Represents an S/N indicator for alimony, with toString and toChar giving the letter and getEnum
 * parsing it back.
 */
package serpro.dirf.pgd.constant;

	public enum EPensaoAlimenticia {

	    SIM("S"), NAO("N");

	    private String indicador;

	    EPensaoAlimenticia(String indicador) {    
	        this.indicador = indicador;
	    }

	    @Override
	    public String toString() {
	        return indicador;
	    }

	    public char toChar() {

	        return indicador.charAt(0);

	    }
	    
	    public static EPensaoAlimenticia getEnum(String indicador){        
      
	        // Any text other than exactly "S", including "s" or "", maps to NAO. A null argument
	        // throws NullPointerException, because equals is called on it.
	        if (indicador.equals(EPensaoAlimenticia.SIM.toString())){
	            return EPensaoAlimenticia.SIM;
	            
	        }else{
	            return EPensaoAlimenticia.NAO;
	        }
	        
	    }


	}
