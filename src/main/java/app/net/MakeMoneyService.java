/*
 * Retrofit interface for the overlay's three task calls. All three POST to the same gateway path
 * and differ only in the body map, so the caller must put the command fields into params. Each
 * answer is parsed into a ResponseData wrapper around its model.
 */
package app.net;

import com.smart.makemoney.model.TaskListInfo;
import com.smart.makemoney.model.TaskResultInfo;
import com.telvolor.dailynews.net.ResponseData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The make-money commands of the account gateway (cmd_id user_task, biz_type 30301 / 30302 / 30303). */
public interface MakeMoneyService {

    @POST("/gateway/api")
    Call<ResponseData<TaskListInfo>> getTaskList(@Body Map<String, Object> params);

    @POST("/gateway/api")
    Call<ResponseData<TaskResultInfo>> requestInspire(@Body Map<String, Object> params);

    @POST("/gateway/api")
    Call<ResponseData<TaskResultInfo>> reportTaskResult(@Body Map<String, Object> params);
}
