/*
 * Holds the system's deployment phase in a static field shared by the whole process, defaulting to
 * producao. The phase can be set at class load from the desenvolvimento system property, or later
 * by lerESetarFaseSistema. momentoDesenvolvimento turns the phase into a title suffix.
 */
package serpro.dirf.pgd.util;

public enum Sistema{
    desenvolvimento, teste, homologacao, producao;
    /**
     * Static initializers run in textual order, so this default is assigned before the static
     * block below may replace it.
     */
    private static Sistema faseSistema = Sistema.producao;
    
    static{
        // Only the value "true", in any letter case, selects desenvolvimento; anything else keeps
        // the default.
        if(System.getProperty("desenvolvimento") != null
                && System.getProperty("desenvolvimento").toLowerCase().equals("true")){
            faseSistema = Sistema.desenvolvimento;
        }
    }
    
    public static Sistema getFaseSistema(){
        return faseSistema;
    }
    
    public static boolean isDesenvolvimento(){
        return faseSistema == desenvolvimento;
    }
    
    public static boolean isTeste(){
        return faseSistema == teste;
    }
    
    public static boolean isHomologacao(){
        return faseSistema == homologacao;
    }
    
    public static boolean isProducao(){
        return faseSistema == producao;
    }
    
    /**
     * Returns a suffix such as " - TESTE" for labels, and "" for producao.
     */
    public static String momentoDesenvolvimento(){
        String retorno = "";
        switch(Sistema.getFaseSistema()){
        case desenvolvimento:
            retorno = " - DESENVOLVIMENTO";
            break;
        case teste:
            retorno = " - TESTE";
            break;
        case homologacao:
            retorno = " - HOMOLOGAÇÃO";
            break;
        case producao:
            retorno = "";
            break;
        default:
            retorno = " - SISTEMA COM PROBLEMAS";
            break;
        }
        return retorno;
    }
	
    /**
     * Matches exactly and case-sensitively against the lower-case constant names; an unknown value
     * leaves the current phase unchanged.
     */
    public static void lerESetarFaseSistema(){
        String faseStr = Utils.getFaseSistema();
        if(faseStr.equals(Sistema.desenvolvimento.toString().toLowerCase())){
        	faseSistema = Sistema.desenvolvimento;
        }else if(faseStr.equals(Sistema.teste.toString().toLowerCase())){
        	faseSistema = Sistema.teste;
        }else if(faseStr.equals(Sistema.homologacao.toString().toLowerCase())){
        	faseSistema = Sistema.homologacao;
        }else if(faseStr.equals(Sistema.producao.toString().toLowerCase())){
        	faseSistema = Sistema.producao;
        }        
    }

}
