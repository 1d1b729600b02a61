package com.welsalio.app.api.pojo.transition;

import com.welsalio.app.api.interfaces.AnalysisNetWorkService;
import com.welsalio.app.api.interfaces.DataTransition;
import com.welsalio.app.api.pojo.video.PictureQualityProperties;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A site's local parser. It requests the address with the given headers, lists the qualities the
 * reply offers and plays the one at pictureSelectIndex (the last one when the index is past the
 * end).
 */
public abstract class BaseTransition implements DataTransition {
    protected final AnalysisNetWorkService service;
    private int pictureSelectIndex;

    public BaseTransition(AnalysisNetWorkService service) {
        this.service = service;
    }

    public int getPictureSelectIndex() {
        return pictureSelectIndex;
    }

    public void setPictureSelectIndex(int pictureSelectIndex) {
        this.pictureSelectIndex = pictureSelectIndex;
    }

    /** Reports the address at the selected index of urls, or an error when there is none. */
    protected void select(List<PictureQualityProperties> qualities, List<String> urls, TransitionListener listener) {
        if (urls.isEmpty()) {
            listener.error("没有可播放的地址");
            return;
        }
        listener.success(urls.get(Math.min(pictureSelectIndex, urls.size() - 1)), qualities);
    }

    /** Runs the call and hands a non-null body to onBody; anything else goes to listener.error. */
    protected <T> void request(Call<T> call, TransitionListener listener, BodyHandler<T> onBody) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                if (response.body() == null) listener.error("解析数据为空");
                else onBody.handle(response.body());
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                listener.error(String.valueOf(t.getMessage()));
            }
        });
    }

    protected interface BodyHandler<T> {
        void handle(T body);
    }
}
