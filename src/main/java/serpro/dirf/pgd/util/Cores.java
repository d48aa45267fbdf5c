package serpro.dirf.pgd.util;

/**
 * Colours are hexadecimal RGB strings, written with either a 0x or a # prefix.
 */
public class Cores {

	/*
     * Constante representa cor de fundo do menu
     */
    public static final String CORFUNDOMENU="0xBED0DC";
    
    /*
     * Constante representa cor de fundo do Logo
     */
    public static final String CORFUNDOLOGO="0x92B0D2";
    
    /* Azul padrão do sistema */
    
    public static final String AZUL_PADRAO = "#003399";
    
	
}
