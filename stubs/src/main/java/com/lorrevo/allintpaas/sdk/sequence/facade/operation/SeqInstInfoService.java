/*
 * Stand-in for the platform administration service's SeqInstInfoService (that service is not
 * rebuilt here): hands out the next number of a sequence; SeqInstInfoServiceStandIn answers it.
 */
package com.lorrevo.allintpaas.sdk.sequence.facade.operation;

public interface SeqInstInfoService {

    String nextSequence(String seqId, String params);
}
