/*
 * Adapts a raw API stream so the request runs and unsubscribes on the IO scheduler and results
 * arrive on the Android main thread. Each model is then checked: only code 200 passes through as
 * an item, and any other code becomes an HttpException carrying the server's code and message,
 * which BaseSubscriber.onError turns into a failure.
 */
package cyretec.base;

import cyretec.pojo.bean.BaseModel;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 自定义API返回和异常处理转换
 */

public class ResponseTransformer<T> implements Observable.Transformer<BaseModel<T>, BaseModel<T>> {

    @Override
    public Observable<BaseModel<T>> call(Observable<BaseModel<T>> response) {
        // Placing observeOn before flatMap means the code check and the resulting onNext or
        // onError both run on the main thread.
        return response.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<BaseModel<T>, Observable<BaseModel<T>>>() {
            @Override
            public Observable<BaseModel<T>> call(BaseModel<T> response) {
                return flatResponse(response);
            }
        });
    }

    private Observable<BaseModel<T>> flatResponse(final BaseModel<T> response) {
        return Observable.create(new Observable.OnSubscribe<BaseModel<T>>() {
            @Override
            public void call(Subscriber<? super BaseModel<T>> subscriber) {
                // Emits nothing if the downstream has already unsubscribed, for instance after a
                // lifecycle binding ended the stream.
                if (!subscriber.isUnsubscribed()) {
                    if (response.getCode() == ApiManage.CODE_RESPONSE_OK) {
                        subscriber.onNext(response);
                        // The inner observable completes after its single item; flatMap still
                        // waits for the source to complete before completing downstream.
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new HttpException(response.getCode(), response.getMessage()));
                    }
                }
            }
        });
    }
}
