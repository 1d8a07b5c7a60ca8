/*
 * Declares Retrofit endpoints that drive a flow engine's lifecycle: start, continue,
 * step-continue, suspend, resume, stop, simulate and replay. Each method only builds a Call, so
 * nothing is sent until the caller runs execute() or enqueue(), and a Call can run once unless
 * cloned. Every path begins with a slash, so it resolves against the host of the Retrofit base URL
 * and drops any path segments that base URL carries.
 */
package com.lorrevo.allinflow.executor.retrofit;

import com.lorrevo.allinflow.executor.facade.dto.ResponseDTO;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * BizFlowEngineFacade Retrofit 声明式接口
 *
 * 方法返回 Call 需要外部执行。
 */
public interface BizFlowEngineRetrofit {

    /**
     * The three identifiers become query parameters, and Retrofit omits any that are null. The
     * context map is serialized as the body by the converter configured on the Retrofit instance.
     */
    @POST("/client/BizFlowEngineFacade/startFlow")
    Call<ResponseDTO> startFlow(@Query("batchSerialNo") String batchSerialNo,
                                @Query("batchId") String batchId,
                                @Query("envId") String envId,
                                @Body Map<String, Object> contextMap);

    /**
     * Uses the same request shape as startFlow but targets the continue endpoint, and the response
     * converts to ResponseDTO.
     */
    @POST("/client/BizFlowEngineFacade/continueFlow")
    Call<ResponseDTO> continueFlow(@Query("batchSerialNo") String batchSerialNo,
                                   @Query("batchId") String batchId,
                                   @Query("envId") String envId,
                                   @Body Map<String, Object> contextMap);

    /**
     * Uses the same identifiers and context body, posted to the step-continue endpoint.
     */
    @POST("/client/BizFlowEngineFacade/stepContinueFlow")
    Call<ResponseDTO> stepContinueFlow(@Query("batchSerialNo") String batchSerialNo,
                                       @Query("batchId") String batchId,
                                       @Query("envId") String envId,
                                       @Body Map<String, Object> contextMap);

    /**
     * Sends a suspend request with the same three query parameters and the context map as its
     * body.
     */
    @POST("/client/BizFlowEngineFacade/suspendFlow")
    Call<ResponseDTO> suspendFlow(@Query("batchSerialNo") String batchSerialNo,
                                  @Query("batchId") String batchId,
                                  @Query("envId") String envId,
                                  @Body Map<String, Object> contextMap);

    /**
     * Sends a resume request in the same shape as the other lifecycle calls.
     */
    @POST("/client/BizFlowEngineFacade/resumeFlow")
    Call<ResponseDTO> resumeFlow(@Query("batchSerialNo") String batchSerialNo,
                                 @Query("batchId") String batchId,
                                 @Query("envId") String envId,
                                 @Body Map<String, Object> contextMap);

    /**
     * Sends a stop request with the same query parameters and body.
     */
    @POST("/client/BizFlowEngineFacade/stopFlow")
    Call<ResponseDTO> stopFlow(@Query("batchSerialNo") String batchSerialNo,
                               @Query("batchId") String batchId,
                               @Query("envId") String envId,
                               @Body Map<String, Object> contextMap);

    /**
     * Unlike every other method here, this takes no batchSerialNo, so the simulate URL carries
     * only batchId and envId.
     */
    @POST("/client/BizFlowEngineFacade/simulateFlow")
    Call<ResponseDTO> simulateFlow(@Query("batchId") String batchId,
                                   @Query("envId") String envId,
                                   @Body Map<String, Object> contextMap);

    /**
     * Sends a replay request with the full set of identifiers and the context map as its body.
     */
    @POST("/client/BizFlowEngineFacade/replayFlow")
    Call<ResponseDTO> replayFlow(@Query("batchSerialNo") String batchSerialNo,
                                 @Query("batchId") String batchId,
                                 @Query("envId") String envId,
                                 @Body Map<String, Object> contextMap);
}
