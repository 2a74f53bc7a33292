/*
 * Converts a list of ActionBean objects to and from a single JSON string column for greenDAO. It
 * uses Gson with a TypeToken so that the list's generic element type survives deserialization.
 */
package com.lanvezo.xjconekey.JavaBean.SQL;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * <p>
 * desc:解析转换器
 * </p>
 */
public class ActionBean_Converter implements PropertyConverter<List<ActionBean>, String> {
  @Override
  public List<ActionBean> convertToEntityProperty(String s) {

    if (s == null){
      return null;
    }

    TypeToken<List<ActionBean>> token = new TypeToken<List<ActionBean>>() {
    };
    List<ActionBean> list= new Gson().fromJson(s,token.getType());
    return list;
  }

  @Override
  public String convertToDatabaseValue(List<ActionBean> list) {
      // Null and empty lists both become a null column, and a null column reads back as null, so
      // an empty list is not restored as an empty list.
      if (list==null||list.size()==0){
          return null;
      }
      String string=new Gson().toJson(list);
      return string;
  }

}
