package cyretec.pojo.bean;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The envelope of every backend reply: {code, message, data}. Code 200 is success. toJson and
 * fromJson turn it to and from the text that BaseSubscriber keeps in the API cache; type is the
 * type of the data.
 */
public class BaseModel<T> {

    public int code;
    public String message;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public static String toJson(BaseModel<?> model, Type type) {
        return new Gson().toJson(model, com.google.gson.reflect.TypeToken.getParameterized(BaseModel.class, type).getType());
    }

    public static BaseModel<Object> fromJson(String json, Type type) {
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, com.google.gson.reflect.TypeToken.getParameterized(BaseModel.class, type).getType());
    }
}
