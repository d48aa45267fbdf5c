package serpro.dirf.pgd.validation;

/**
 * Lista dos bits de validacao.
 */
enum Bit {
  DEC
 , SCP
 , RII
 , BDE
 , BFC
 , BSC
 , BRE
 , BPR
 , ADV
 , FCB
 , OPS
 , PRS
 , ALI
 , FAP
 , PRI
 , FUN
 , RES
 , INV

}
