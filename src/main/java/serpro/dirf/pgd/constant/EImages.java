/*
 * Maps symbolic keys to image files on the classpath, so code asks for an image by constant and
 * not by path. Each accessor resolves the stored path through the current thread's context class
 * loader and reads the file again on every call, with no caching. The other methods all build on
 * that lookup. getImagemMaior stretches the image onto a larger canvas, and getIcon wraps the
 * image, or a SwingX thumbnail of it, in an ImageIcon.
 */
package serpro.dirf.pgd.constant;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.jdesktop.swingx.graphics.GraphicsUtilities;

/**
 * Handles getting image with just a key so one can easily sync images
 */
public enum EImages {
    /**
     * Paths are relative to the classpath root, so the two Network* entries sit at the root and
     * the rest sit under imagens.
     */
    BoxFundo                            ("imagens/box_fundo.png"),
    BoxFundoHabilitado                  ("imagens/box_fundo_habilitado.png"),
    BoxFundoDesabilitado                ("imagens/box_fundo_desabilitado.png"),
    BoxLogo                             ("imagens/box_logo.png"),
    BoxTitulo4                          ("imagens/box_titulo4.png"),
    BrasaoRepublica                     ("imagens/brasao_republica.jpg"),
    ConclusaoBak                        ("imagens/conclusao_bak.gif"),
    DivHoriz                            ("imagens/div_horiz.png"),
    LogoSRF                             ("imagens/logosrf.jpg"),
    NetworkConnected                    ("NetworkConnected.png"),
    NetworkDisconnected                 ("NetworkDisconnected.png"),
    RFB                                 ("imagens/RFB.png"),
    RFB64                               ("imagens/RFB_64px.png"),
    SPLASH                              ("imagens/splash.jpg"),
    IconeNovaDeclaracao                 ("imagens/icone_declaracao_nova.png"),
    Dummy                               ("imagens/botoes/dummy.png"),
    Abrir                               ("imagens/botoes/abrir.gif"),
    Pesq                                ("imagens/botoes/pesq.gif"),
    Pesquisar                           ("imagens/botoes/pesquisar.png"),
    Primeiro                            ("imagens/botoes/primeiro.png"),
    Anterior                            ("imagens/botoes/voltar.png"),
    Proximo                             ("imagens/botoes/avancar.png"),
    Ultimo                              ("imagens/botoes/ultimo.png"),
    Incluir                             ("imagens/botoes/incluir.png"),
    Excluir                             ("imagens/botoes/excluir.png"),
    ExcluirGif                          ("imagens/botoes/excluir.gif"),
    Desfazer                            ("imagens/botoes/desfazer.png"),
    AssistCancelar                      ("imagens/botoes/cancelar.png"),
    /**
     * Uses the same file as Proximo (and AssistAnterior the same as Anterior), so changing one
     * file changes both buttons.
     */
    AssistProximo                       ("imagens/botoes/avancar.png"),
    AssistAnterior                      ("imagens/botoes/voltar.png"),
    AssistOK                            ("imagens/botoes/ok.png"),
    ImgSobre                            ("imagens/botoes/img_sobre.gif"),
    Sobre                               ("imagens/sobre.png"),
    Posicionar                          ("imagens/botoes/posicionar.gif"),
    Relatorio                           ("imagens/botoes/imprimir.gif"),
    Imprimir                            ("imagens/botoes/imprimir.png"),
    Parar                               ("imagens/botoes/parar.gif"),
    Search                              ("imagens/botoes/search_popup.gif"),  
    IconeAvisoVP                        ("imagens/nova/aviso.png"),
    IconeErroVP                         ("imagens/nova/erro.png"),
    IconeOkVP                           ("imagens/nova/ok.png"),
    IconeAgendadoVP                     ("imagens/nova/agendado.png"),
    Novo                                ("imagens/botoes/novo.gif"),
    Fechar                              ("imagens/botoes/fechar.gif"),
    Importar                            ("imagens/botoes/importar.gif"),
    ImportarDados                       ("imagens/botoes/importar_dados.gif"),
    VerificarPendencias                 ("imagens/botoes/verificar_pendencias.gif"),
    Gravar                              ("imagens/botoes/gravar.gif"),
    Transmitir                          ("imagens/botoes/transmitir.gif"),
    Sair                                ("imagens/botoes/sair.gif"),
    Calculadora                         ("imagens/botoes/img_calculadora.gif"),
    Reparar                             ("imagens/botoes/img_reparar.gif"),
    GravarBackup                        ("imagens/botoes/gravar_backup.gif"),
    AlterarCnpj                         ("imagens/botoes/alteracaocnpj.gif"),
    ConsultarDeclaracao                 ("imagens/botoes/img_consultadeclaracao.gif"),
    Manual                              ("imagens/botoes/manual.gif"),
    Pgd                                 ("imagens/botoes/pgd.gif"),
    Suporte                             ("imagens/botoes/suporte.gif"),
    ImgLegislacaoSitio                  ("imagens/botoes/img_legislacaositio.gif"),
    ImgLeiaute                          ("imagens/botoes/img_leiaute.gif"),
    ImgReceitaNet                       ("imagens/botoes/img_receitanet.gif"),
    ImgCertificacao                     ("imagens/botoes/img_certificacao.gif"),
    ImgConteudo                         ("imagens/botoes/img_conteudo.gif"),
    Novidade                            ("imagens/botoes/novidade.gif"),
    Criar                               ("imagens/botoes/criar.gif"),
    CreditosBackgroundMaior             ("imagens/creditosBackground_maior.png"),
    RestaurarBackup                     ("imagens/botoes/restaurar_backup.gif"),
    AbrirTi                             ("imagens/botoes/abrirti.gif"),
    ReceitaNet                          ("imagens/assistentes/receitanet.gif"),
    MarcaReceita                        ("imagens/marcaReceita.png"),
    MarcaSerpro							("imagens/marcaSerpro.png"),
    ProximasPaginas                     ("imagens/botoes/proximas_paginas.png"), 
    SRFDirf2018                         ("imagens/logoSRF_Dirf.jpg"),
    ReceitaComprovante                  ("imagens/ImgReceitaComprovante.png");
    
    /**
     * Package-private and set only by the constructor; it is the path that getImage,
     * getImagemMaior and getURL all resolve.
     */
    String imagefilename;

    EImages(String name) {
        this.imagefilename = name;
    }

    public BufferedImage getImage() {
        // Only IOException is caught, and it is turned into a null result, so callers must allow
        // for null.
        try {
            return ImageIO.read(Thread.currentThread().getContextClassLoader().getResource(this.imagefilename));
        } catch (IOException e) {
            return null;
        }
    }
    
    /**
     * Each positive increment is added to the matching side, and zero or negative leaves that side
     * as it is. For a 16x16 image with (4, -1), the canvas is 20x16. The image is drawn over the
     * whole canvas, so it is stretched with bicubic interpolation, not padded.
     */
    public BufferedImage getImagemMaior(int larguraAumentar, int alturaAumentar) {
        try {
        	BufferedImage img = ImageIO.read(Thread.currentThread().getContextClassLoader().getResource(this.imagefilename));
        	
        	int w = img.getWidth();
        	int h = img.getHeight();
        	
        	int newW = w;
        	int newH = h;
        	if (larguraAumentar > 0){
        		newW = w + larguraAumentar;
        	}
        	if (alturaAumentar > 0){
        		newH = h + alturaAumentar;
        	}
            // Reuses the source image's type, so the new image keeps the same pixel layout as the
            // file that was read.
            BufferedImage dimg = new BufferedImage(newW, newH, img.getType());
            Graphics2D g = dimg.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
            RenderingHints.VALUE_INTERPOLATION_BICUBIC);
            // The destination rectangle is the full new size and the source rectangle is the full
            // original, which is what stretches the image.
            g.drawImage(img, 0, 0, newW, newH, 0, 0, w, h, null);
            // Releases the Graphics2D resources after the single draw; the finished image stays in
            // dimg.
            g.dispose();
        	return dimg;
        } catch (IOException e) {
            return null;
        }
    }
    
    public String getImageName() {
        return this.imagefilename;
    }

    public Icon getIcon() {
        // Reads the file again on each call and wraps the result, so each icon is a separate
        // object.
        return new ImageIcon(getImage());
    }
    
    /**
     * Hands the freshly read image to SwingX GraphicsUtilities.createThumbnail, which scales it to
     * the given width and height.
     */
    private BufferedImage getImageThumb(int width, int height) {
    	return  GraphicsUtilities.createThumbnail(getImage(), width, height);
    }
    
    public Icon getIcon(int width, int height) {
    	return new ImageIcon(getImageThumb(width, height));
    }

    /**
     * Gives the resolved resource location without reading the image, so callers can load the
     * image themselves or check whether it exists.
     */
    public URL getURL() {
        return Thread.currentThread().getContextClassLoader().getResource(this.imagefilename);
    }
    
}
