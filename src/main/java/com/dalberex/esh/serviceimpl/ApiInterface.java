package com.dalberex.esh.serviceimpl;

import com.dalberex.esh.pojo.hrteacher.requisition.HRRequestLeaveEntity;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The school server's calls. Each posts its fields as a form; the "tag" field names the request.
 */
public interface ApiInterface {

    @FormUrlEncoded
    @POST("api")
    Call<HRRequestLeaveEntity> getHRRequestLeave(@FieldMap HashMap<String, Object> fields);
}
