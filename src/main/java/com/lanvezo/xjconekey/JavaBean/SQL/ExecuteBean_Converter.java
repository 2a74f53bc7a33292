/*
 * Stores an ExecuteBean in one text column as JSON using Gson, and rebuilds it from that JSON on
 * read. A null value stays null in both directions.
 */
package com.lanvezo.xjconekey.JavaBean.SQL;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ExecuteBean_Converter implements PropertyConverter<ExecuteBean,String> {


    @Override
    public ExecuteBean convertToEntityProperty(String databaseValue) {
        if (databaseValue==null){
            return null;
        }
        // The TypeToken gives Gson the target type; fields absent from the stored JSON keep their
        // Java defaults.
        TypeToken<ExecuteBean> token = new TypeToken<ExecuteBean>(){};
        return new Gson().fromJson(databaseValue,token.getType());

    }

    @Override
    public String convertToDatabaseValue(ExecuteBean entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
