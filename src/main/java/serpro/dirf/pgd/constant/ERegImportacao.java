package serpro.dirf.pgd.constant;

public enum ERegImportacao {

    DIRF, RESPO, DECPF, DECPJ, IDREC, BPFDEC, RTRT, RTPO, RTPP, RTDP, RTDS, RTPA, RTIRF, CJAC, CJAA, ESRT, ESPO, ESPP, ESDP, ESDS, ESPA, ESIR, ESDJ, 
    RIDAC, RIIRP, RIAP, RIMOG, RIRSR, RIP65, RIBMR, RICAP, RIL96, RIPTS, RIO, BPJDEC, RRA, BPFRRA, DAJUD, QTMESES, SCP, BPFSCP, BPJSCP, RISCP, 
    PSE, OPSE, TPSE, RTPSE, DTPSE, RDTPSE, RPDE, BRPDE, VRPDE, INF, FCI, BPFFCI, BPJFCI, PROC, BPFPROC, BPJPROC, FIMDIRF, EOF, RNI, INFPC, RTFA, RTSP, RTEP, ESFA, 
    INFPA, ESSP, ESEP, VPEIM, RIMUN, RISEN, RIJMRE, RIRPC;

    /**
     * Matching ignores case, so "bpfdec" gives BPFDEC, and any unknown name falls back to RNI. A
     * null value throws NullPointerException, which the catch does not handle.
     */
    public static ERegImportacao stringToRegImportacao(String value) {
        try {
            return ERegImportacao.valueOf(value.toUpperCase());
        } catch (IllegalArgumentException e) {
            return ERegImportacao.RNI;
        }
    }

    /**
     * Método que retorna se o registro é do tipo SCP.
     * 
     * @return indicador do tipo SCP.
     */
    public boolean isSCP() {
        return this.equals(ERegImportacao.SCP) || this.equals(ERegImportacao.BPFSCP) || this.equals(ERegImportacao.BPJSCP)
                || this.equals(ERegImportacao.RISCP);
    }

    /**
     * Método que retorna se o registro é do tipo PSE.
     * 
     * @return indicador do tipo PSE.
     */
    public boolean isPSE() {
        return this.equals(ERegImportacao.PSE) || this.equals(ERegImportacao.OPSE) || this.equals(ERegImportacao.TPSE)
                || this.equals(ERegImportacao.RTPSE) || this.equals(ERegImportacao.DTPSE) || this.equals(ERegImportacao.RDTPSE);
    }

    /**
     * Método que retorna se o registro é um beneficiário (PF, PJ ou RRA)
     * 
     * @return indicador de beneficiário
     */
    public boolean isBeneficiario() {
        return this.equals(ERegImportacao.BPFDEC) || this.equals(ERegImportacao.BPJDEC) || this.equals(ERegImportacao.BPFFCI)
                || this.equals(ERegImportacao.BPJFCI) || this.equals(ERegImportacao.BPFRRA) || this.equals(ERegImportacao.BPFPROC)
                || this.equals(ERegImportacao.BPJPROC) || this.equals(ERegImportacao.BPFSCP) || this.equals(ERegImportacao.BPJSCP) || this.equals(ERegImportacao.BRPDE);
    }

}
