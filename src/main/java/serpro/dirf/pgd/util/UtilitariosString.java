/*
 * Formats, splits and completes taxpayer identifiers (NI), and offers small text helpers for
 * reports and case conversion. Most NI methods first strip ',', '.', '-' and '/' through
 * formataRemocaoCaracteresEspeciais and then cut fixed positions, so input shorter than the
 * expected length throws StringIndexOutOfBoundsException. calcularDvCnpj and calcularDvCpf compute
 * the two check digits. formatarNiSemDv appends those digits to a base number and passes the
 * result to the inherited formataCNPJ or formataCPF.
 */
package serpro.dirf.pgd.util;

import org.bitbucket.dollar.Dollar;

import serpro.dirf.pgd.constant.AtributoNegocio;
import serpro.dirf.pgd.constant.ETipoNi;

public class UtilitariosString extends serpro.ppgd.negocio.util.UtilitariosString
{

    public static String getOrdemNI( String ni )
    {
        // Does no cleanup, so it expects plain digits; for example "12345678000195" yields "0001",
        // the four characters after the eight-digit base.
        if ( ni.length() > AtributoNegocio.TAMANHO_CPF )
        	return ni.substring( 8, 12 );
        else
        	return "";
    }    
     
    public static String pfOuPj ( String ni )
    {
    	// Only raw length decides the type, so a CPF that still has its punctuation, such as
    	// "123.456.789-09", is longer than the CPF size and is classified as PJ.
    	return ni.length() <= AtributoNegocio.TAMANHO_CPF ? ETipoNi.PF.getTipoNi() : ETipoNi.PJ.getTipoNi();
    }
    
    public static String formatarNi( String ni )
    {
    	String niStr = UtilitariosString.formataRemocaoCaracteresEspeciais(ni).trim();
        
        // An input of "12345678909" becomes "123.456.789-09"; any length other than the two known
        // sizes comes back cleaned but unformatted.
        if ( niStr.length() == AtributoNegocio.TAMANHO_CPF )
           return niStr.substring(0, 3) + "." + niStr.substring(3, 6) + "." + niStr.substring(6, 9) + "-" + niStr.substring(9, 11);
        else if ( niStr.length() == AtributoNegocio.TAMANHO_CNPJ )
           return niStr.substring(0, 2) + "." + niStr.substring(2, 5) + "." + niStr.substring(5, 8) + "/" + niStr.substring(8, 12) + "-" + niStr.substring(12, 14);
        else
           return niStr;
        
    }
       
    public static String formatarCnpjBasico(String cnpj){
        String cnpjStr = UtilitariosString.formataRemocaoCaracteresEspeciais(cnpj).trim();        
        // Uses only the first eight digits, so "12345678000195" gives "12.345.678".
        return cnpjStr.substring(0, 2) + "." + cnpjStr.substring(2, 5) + "." + cnpjStr.substring(5, 8);
    }    
    
    public static String formatarANS( String num )
    {
	    String retorno;
	    num = formataRemocaoCaracteresEspeciais(num).trim();
	    
    	if(num.length() > 0){
    	    // Puts a hyphen before the last character, so "1234567" becomes "123456-7"; an input
    	    // that is empty after cleanup returns "".
    	    retorno = num.substring(0, num.length() - 1) + "-" + num.substring((num.length() - 1), num.length());
    	}
    	else
    		retorno = "";
    	
    	return retorno;
    	
    }    
    
    public static String randomString( int length , boolean onlyNumbers)
    {    	
    	String validCharacters="";
    	if(onlyNumbers){
    		// The digit range is joined twice, so the pool holds each digit twice, 20 characters
    		// in all, against 36 distinct characters in the letters-and-digits case.
    		validCharacters = Dollar.$('0', '9').join()+
    		                  Dollar.$('0', '9').join();
    	}else{
    		validCharacters = Dollar.$('0', '9').join()+
    		            	  Dollar.$('A', 'Z').join();
    	}    		
    	
    	return Dollar.$(validCharacters).shuffle().slice( length ).toString();
    }    
    public static String formatarNiSemDv(String ni, String pfOuPj){
        // Any type code other than the PJ or PF code returns "", and ni must be the base number
        // without check digits.
        if(pfOuPj.equals(ETipoNi.PJ.getTipoNi()))
          return UtilitariosString.formataCNPJ( ni + UtilitariosString.calcularDvCnpj( ni ) );
        else if ( pfOuPj.equals( ETipoNi.PF.getTipoNi() ) )
          return UtilitariosString.formataCPF( ni + UtilitariosString.calcularDvCpf( ni ) );
        else
            return "";
    }
    
    /**
     * Este metodo calcula o digito verificador de um ni CNPJ e retorna o seu valor.
     * 
     * @param cnpj ni sem digito verificador.
     * @return digito verificador cnpj/PJ
     */
    public static String calcularDvCnpj( String cnpj )
    {
       // Limpa os Dados
       cnpj = formataRemocaoCaracteresEspeciais( cnpj );
      
       // Tira os espacos em branco
       cnpj = cnpj.trim();
      
       // The weights for the first check digit cover the 12 base digits; the second pass at 114
       // uses 13 weights because the first digit has been appended.
       int [] arrNum = {5,4,3,2,9,8,7,6,5,4,3,2};
       int soma = 0;
       int divisao = 11;
       int primDig = 0;
       int segDig = 0;
      
       for(int i = 0; i < arrNum.length; i++)
       {
          soma += arrNum[i] * Integer.parseInt(cnpj.substring(i,i + 1) );
       }
       primDig = soma % divisao;
       // A remainder of 0 or 1 gives digit 0; otherwise the digit is 11 minus the remainder, so a
       // remainder of 7 gives 4.
       if (primDig < 2)
       {
           primDig = 0;
       }else
       {
           primDig = 11 - primDig;
       }

       cnpj = cnpj + Integer.toString( primDig );
       arrNum = new int[]{6,5,4,3,2,9,8,7,6,5,4,3,2};
       soma = 0;
      
       for(int j = 0; j < arrNum.length; j++)
       {
          soma += arrNum[j] * Integer.parseInt(cnpj.substring(j,j + 1) );
       }
       segDig = soma % divisao;
       if (segDig < 2)
       {
           segDig = 0;
       }
       else
       {
           segDig = 11 - segDig;
       }
      
       return "" + primDig + segDig;
    }    
    
    
    
    /**
     * Este metodo calcula o digito verificador de um ni CPF e retorna o seu valor.
     * @param cpf ni.
     * @return digito verificador cpf/PF
     */
    public static String calcularDvCpf( String cpf )
    {
         // Limpa os Dados
         cpf = formataRemocaoCaracteresEspeciais( cpf );

         int soma = 0;
         int divisao = 11;
         int primDig = 0;
         int segDig = 0;
         for (int i = 1; i <= 9; i++)
         {
             // The nine base digits get weights 1 to 9; a remainder of 10 becomes 0.
             soma += i * Integer.parseInt(cpf.substring(i-1,i));
           
         }
         primDig = soma % divisao;
         if ( primDig == 10 )
         {
             primDig = 0;
         }

         cpf = cpf + primDig;
         soma = 0;
         for ( int j = 0; j <=9; j++ )
         {
             // The weights here run from 0 to 9, so the leading digit counts for nothing; for base
             // "111111111" both sums are 45 and 45 % 11 = 1, giving "11".
             soma += j * Integer.parseInt(cpf.substring(j,j + 1) );
           
         }
         segDig = soma % divisao;
         if (segDig == 10)
         {
             segDig = 0;
         }

         return "" + primDig + segDig;
    }  
    
    /**
     * Efetua a formataçao da remoção de caracteres especiais de um determinado texto.
     * 
     * @param valor
     * @return
     */
   public static String formataRemocaoCaracteresEspeciais( String valor )
   {
      // The character scan runs only if one of the four separators is present; otherwise the value
      // is just trimmed, and inner spaces are kept in both cases.
      if ( valor.indexOf( "," ) != -1 || valor.indexOf( "." ) != -1 || valor.indexOf( "-" ) != -1 || valor.indexOf( "/" ) != -1 ) 
      {
          StringBuffer valorAux = new StringBuffer();
          
          for ( int i = 0; i < valor.length(); i++ )
          {
              if ( valor.charAt( i ) != ',' && valor.charAt( i ) != '.' && valor.charAt( i ) != '-' && valor.charAt( i ) != '/' )
              {
                  valorAux.append( valor.charAt( i ) );
              }
          }
          
          valor = valorAux.toString();
      }
      
      return valor.trim();
   }

   public static String formatarTelefoneFax( String texto ) 
   {  
	   // Eight characters become "1234-5678" and nine become "12345-6789"; other lengths return as
	   // given, with no cleanup.
	   if ( texto.length() == 8)
       {
           return texto.substring( 0, 4 ).concat( "-" ).concat( texto.substring( 4, 8 ) );
       } 
	   else if ( texto.length() == 9 )
       {
           return texto.substring( 0, 5 ).concat( "-" ).concat( texto.substring( 5, 9 ) );
       }
       else {
           return texto;
       }
   }
   
   public static String getCnpjBasico(String cnpj){
       // Expects an unformatted CNPJ, since the first eight characters are taken as they are.
       return cnpj.substring(0, 8);
   }

   public static String getCnpjSemDv(String cnpj) {
    return cnpj.substring(0, 12);
   }

   /**
    * Adds one "&nbsp;" per character short of tamanho, so the returned text is longer than
    * tamanho. Input already long enough comes back unchanged.
    */
   public static String preencheEspacoRelatorio(String texto, int tamanho) {
		int tamInicio = texto.length();
		
		for (int i = tamInicio; i < tamanho; i++) {
			texto += "&nbsp;";
		}

		return texto;
	}
   
   public static String preencheEspacoRelatorioDir(String texto, int tamanho) {
		int tamInicio = texto.length();
		
		for (int i = tamInicio; i < tamanho; i++) {
			// Adds one entity for each position short of tamanho, so "ab" with tamanho 4 gives
			// "&nbsp;&nbsp;ab".
			texto = "&nbsp;" + texto;
		}

		return texto;
	}
   
   public static String removerTagsHtml(String texto){
       // The reluctant match replaces each tag on its own with a space, and tags that span a line
       // break are not matched.
       return texto.replaceAll("<.*?>"," ");
       
   }
    
    public static String converterCharMaiuscula(char c)
    {
        return  String.valueOf(c).toUpperCase();
    }
    
    public static String converterStringMaiuscula(String s)
    {
        // A null input is returned as null instead of throwing.
        return  s != null ? String.valueOf(s).toUpperCase() : s;
    }
    
    public static Character converterCharMaiusculaCharacter(char c)
    {
        return  converterCharMaiuscula(c).charAt(0);
    }
    
    public static String removerEspacos(String str){
    	// Only runs of spaces collapse to one; tabs and other whitespace inside the text are left
    	// as they are.
    	return str.trim().replaceAll(" +", " ");
    }
}
