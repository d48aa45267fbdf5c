-- Triggers of a declaration database (db/BASE). Run by CriarBancos after BASE_DADOS.sql, so the
-- reference rows inserted there fire none of them. AbstractTrigger.fire dispatches on one operation
-- type, so each overridden hook (beforeInsert, afterUpdate, ...) gets its own single-event trigger.

-- BdeIsentoTrigger
CREATE TRIGGER BDE_ISENTO_AI AFTER INSERT ON BDE_ISENTO FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.BdeIsentoTrigger";
CREATE TRIGGER BDE_ISENTO_AU AFTER UPDATE ON BDE_ISENTO FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.BdeIsentoTrigger";
CREATE TRIGGER BDE_ISENTO_AD AFTER DELETE ON BDE_ISENTO FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.BdeIsentoTrigger";

-- BdeJudicialTrigger
CREATE TRIGGER BDE_JUDICIAL_AI AFTER INSERT ON BDE_JUDICIAL FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.BdeJudicialTrigger";
CREATE TRIGGER BDE_JUDICIAL_AU AFTER UPDATE ON BDE_JUDICIAL FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.BdeJudicialTrigger";
CREATE TRIGGER BDE_JUDICIAL_AD AFTER DELETE ON BDE_JUDICIAL FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.BdeJudicialTrigger";

-- BdeRendimentoTrigger
CREATE TRIGGER BDE_RENDIMENTO_AI AFTER INSERT ON BDE_RENDIMENTO FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.BdeRendimentoTrigger";
CREATE TRIGGER BDE_RENDIMENTO_AU AFTER UPDATE ON BDE_RENDIMENTO FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.BdeRendimentoTrigger";
CREATE TRIGGER BDE_RENDIMENTO_AD AFTER DELETE ON BDE_RENDIMENTO FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.BdeRendimentoTrigger";

-- BeneficiarioDeclaranteTrigger
CREATE TRIGGER BENEFICIARIO_DECLARANTE_AI AFTER INSERT ON BENEFICIARIO_DECLARANTE FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.BeneficiarioDeclaranteTrigger";
CREATE TRIGGER BENEFICIARIO_DECLARANTE_BU BEFORE UPDATE ON BENEFICIARIO_DECLARANTE FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.BeneficiarioDeclaranteTrigger";
CREATE TRIGGER BENEFICIARIO_DECLARANTE_AD AFTER DELETE ON BENEFICIARIO_DECLARANTE FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.BeneficiarioDeclaranteTrigger";

-- BeneficiarioFundoClubeTrigger
CREATE TRIGGER BENEFICIARIO_FUNDO_CLUBE_AI AFTER INSERT ON BENEFICIARIO_FUNDO_CLUBE FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.BeneficiarioFundoClubeTrigger";
CREATE TRIGGER BENEFICIARIO_FUNDO_CLUBE_AD AFTER DELETE ON BENEFICIARIO_FUNDO_CLUBE FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.BeneficiarioFundoClubeTrigger";

-- BeneficiarioProcessoTrigger
CREATE TRIGGER BENEFICIARIO_PROCESSO_AI AFTER INSERT ON BENEFICIARIO_PROCESSO FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.BeneficiarioProcessoTrigger";
CREATE TRIGGER BENEFICIARIO_PROCESSO_BU BEFORE UPDATE ON BENEFICIARIO_PROCESSO FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.BeneficiarioProcessoTrigger";
CREATE TRIGGER BENEFICIARIO_PROCESSO_AD AFTER DELETE ON BENEFICIARIO_PROCESSO FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.BeneficiarioProcessoTrigger";

-- BprIsentoTrigger
CREATE TRIGGER BPR_ISENTO_AI AFTER INSERT ON BPR_ISENTO FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.BprIsentoTrigger";
CREATE TRIGGER BPR_ISENTO_AU AFTER UPDATE ON BPR_ISENTO FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.BprIsentoTrigger";
CREATE TRIGGER BPR_ISENTO_AD AFTER DELETE ON BPR_ISENTO FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.BprIsentoTrigger";

-- BprJudicialTrigger
CREATE TRIGGER BPR_JUDICIAL_AI AFTER INSERT ON BPR_JUDICIAL FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.BprJudicialTrigger";
CREATE TRIGGER BPR_JUDICIAL_AU AFTER UPDATE ON BPR_JUDICIAL FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.BprJudicialTrigger";
CREATE TRIGGER BPR_JUDICIAL_AD AFTER DELETE ON BPR_JUDICIAL FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.BprJudicialTrigger";

-- BprRendimentoTrigger
CREATE TRIGGER BPR_RENDIMENTO_AI AFTER INSERT ON BPR_RENDIMENTO FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.BprRendimentoTrigger";
CREATE TRIGGER BPR_RENDIMENTO_AU AFTER UPDATE ON BPR_RENDIMENTO FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.BprRendimentoTrigger";
CREATE TRIGGER BPR_RENDIMENTO_AD AFTER DELETE ON BPR_RENDIMENTO FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.BprRendimentoTrigger";

-- ComprovanteTrigger
CREATE TRIGGER COMPROVANTE_AI AFTER INSERT ON COMPROVANTE FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.ComprovanteTrigger";
CREATE TRIGGER COMPROVANTE_AU AFTER UPDATE ON COMPROVANTE FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.ComprovanteTrigger";
CREATE TRIGGER COMPROVANTE_AD AFTER DELETE ON COMPROVANTE FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.ComprovanteTrigger";

-- FundoClubeTrigger
CREATE TRIGGER FUNDO_CLUBE_AI AFTER INSERT ON FUNDO_CLUBE FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.FundoClubeTrigger";
CREATE TRIGGER FUNDO_CLUBE_AD AFTER DELETE ON FUNDO_CLUBE FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.FundoClubeTrigger";

-- OperadoraTrigger
CREATE TRIGGER PS_OPERADORA_AI AFTER INSERT ON PS_OPERADORA FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.OperadoraTrigger";
CREATE TRIGGER PS_OPERADORA_AD AFTER DELETE ON PS_OPERADORA FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.OperadoraTrigger";

-- PaDependentesTrigger
CREATE TRIGGER PA_DEPENDENTES_BI BEFORE INSERT ON PA_DEPENDENTES FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.PaDependentesTrigger";
CREATE TRIGGER PA_DEPENDENTES_BU BEFORE UPDATE ON PA_DEPENDENTES FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.PaDependentesTrigger";
CREATE TRIGGER PA_DEPENDENTES_BD BEFORE DELETE ON PA_DEPENDENTES FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.PaDependentesTrigger";

-- PpValoresTrigger
CREATE TRIGGER PP_VALORES_BI BEFORE INSERT ON PP_VALORES FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.PpValoresTrigger";
CREATE TRIGGER PP_VALORES_BU BEFORE UPDATE ON PP_VALORES FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.PpValoresTrigger";
CREATE TRIGGER PP_VALORES_BD BEFORE DELETE ON PP_VALORES FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.PpValoresTrigger";

-- ProcessoTrigger
CREATE TRIGGER PROCESSO_AI AFTER INSERT ON PROCESSO FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.ProcessoTrigger";
CREATE TRIGGER PROCESSO_AD AFTER DELETE ON PROCESSO FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.ProcessoTrigger";

-- RendimentosImunesIsentosTrigger
CREATE TRIGGER RII_AI AFTER INSERT ON RII FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.RendimentosImunesIsentosTrigger";
CREATE TRIGGER RII_AD AFTER DELETE ON RII FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.RendimentosImunesIsentosTrigger";

-- RendimentosPagosResidentesExteriorTrigger
CREATE TRIGGER REM_EXTERIOR_AI AFTER INSERT ON REM_EXTERIOR FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.RendimentosPagosResidentesExteriorTrigger";
CREATE TRIGGER REM_EXTERIOR_AD AFTER DELETE ON REM_EXTERIOR FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.RendimentosPagosResidentesExteriorTrigger";

-- RendimentosRecebidosAcumuladamenteDeclaranteTrigger
CREATE TRIGGER RRA_DECLARANTE_BI BEFORE INSERT ON RRA_DECLARANTE FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.RendimentosRecebidosAcumuladamenteDeclaranteTrigger";
CREATE TRIGGER RRA_DECLARANTE_AI AFTER INSERT ON RRA_DECLARANTE FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.RendimentosRecebidosAcumuladamenteDeclaranteTrigger";
CREATE TRIGGER RRA_DECLARANTE_BU BEFORE UPDATE ON RRA_DECLARANTE FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.RendimentosRecebidosAcumuladamenteDeclaranteTrigger";
CREATE TRIGGER RRA_DECLARANTE_BD BEFORE DELETE ON RRA_DECLARANTE FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.RendimentosRecebidosAcumuladamenteDeclaranteTrigger";
CREATE TRIGGER RRA_DECLARANTE_AD AFTER DELETE ON RRA_DECLARANTE FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.RendimentosRecebidosAcumuladamenteDeclaranteTrigger";

-- RendimentosRecebidosAcumuladamenteProcessoTrigger
CREATE TRIGGER RRA_PROCESSO_BI BEFORE INSERT ON RRA_PROCESSO FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.RendimentosRecebidosAcumuladamenteProcessoTrigger";
CREATE TRIGGER RRA_PROCESSO_AI AFTER INSERT ON RRA_PROCESSO FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.RendimentosRecebidosAcumuladamenteProcessoTrigger";
CREATE TRIGGER RRA_PROCESSO_BU BEFORE UPDATE ON RRA_PROCESSO FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.RendimentosRecebidosAcumuladamenteProcessoTrigger";
CREATE TRIGGER RRA_PROCESSO_BD BEFORE DELETE ON RRA_PROCESSO FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.RendimentosRecebidosAcumuladamenteProcessoTrigger";
CREATE TRIGGER RRA_PROCESSO_AD AFTER DELETE ON RRA_PROCESSO FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.RendimentosRecebidosAcumuladamenteProcessoTrigger";

-- RrdValorTrigger
CREATE TRIGGER RRD_VALOR_AI AFTER INSERT ON RRD_VALOR FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.RrdValorTrigger";
CREATE TRIGGER RRD_VALOR_AU AFTER UPDATE ON RRD_VALOR FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.RrdValorTrigger";
CREATE TRIGGER RRD_VALOR_AD AFTER DELETE ON RRD_VALOR FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.RrdValorTrigger";

-- RrpValorTrigger
CREATE TRIGGER RRP_VALOR_AI AFTER INSERT ON RRP_VALOR FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.RrpValorTrigger";
CREATE TRIGGER RRP_VALOR_AU AFTER UPDATE ON RRP_VALOR FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.RrpValorTrigger";
CREATE TRIGGER RRP_VALOR_AD AFTER DELETE ON RRP_VALOR FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.RrpValorTrigger";

-- SociedadeContaParticipacaoParticipanteTrigger
CREATE TRIGGER SCP_PARTICIPANTE_BI BEFORE INSERT ON SCP_PARTICIPANTE FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.SociedadeContaParticipacaoParticipanteTrigger";
CREATE TRIGGER SCP_PARTICIPANTE_BU BEFORE UPDATE ON SCP_PARTICIPANTE FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.SociedadeContaParticipacaoParticipanteTrigger";
CREATE TRIGGER SCP_PARTICIPANTE_BD BEFORE DELETE ON SCP_PARTICIPANTE FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.SociedadeContaParticipacaoParticipanteTrigger";

-- SociedadeContaParticipacaoTrigger
CREATE TRIGGER SCP_AI AFTER INSERT ON SCP FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.SociedadeContaParticipacaoTrigger";
CREATE TRIGGER SCP_AD AFTER DELETE ON SCP FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.SociedadeContaParticipacaoTrigger";

-- TitularTrigger
CREATE TRIGGER PS_TITULAR_AI AFTER INSERT ON PS_TITULAR FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.TitularTrigger";
CREATE TRIGGER PS_TITULAR_AD AFTER DELETE ON PS_TITULAR FOR EACH ROW CALL "serpro.dirf.pgd.persistence.h2.triggers.TitularTrigger";
