/*
 * greenDAO property converter that stores a List<String> as one JSON text column through Gson and
 * parses it back on read. Null and empty lists are both written as null, so an empty list reads
 * back as null.
 */
package com.lanvezo.xjconekey.JavaBean.SQL;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class String_Converter implements PropertyConverter<List<String>, String> {

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }

        // The anonymous subclass keeps the generic type, so Gson builds a List<String>.
        TypeToken<List<String>> typeToken = new TypeToken<List<String>>() {
        };
        Gson gson = new Gson();
        List<String> list = gson.fromJson(databaseValue, typeToken.getType());
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        if (entityProperty == null || entityProperty.size() == 0) {
            return null;
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(entityProperty);
            return json;
        }
    }
}
