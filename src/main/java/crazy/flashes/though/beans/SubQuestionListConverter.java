/*
 * Converts between a list of SubQuestionBean and the JSON text in one database column, through the
 * ORM's converter hook. On write, null becomes null; on read, the stored text goes to Gson with
 * the element type kept.
 */
package crazy.flashes.though.beans;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Stores a list of SubQuestionBean in one text column as Gson JSON; a null list is stored as null.
 */
public class SubQuestionListConverter implements PropertyConverter<List<SubQuestionBean>, String> {

	@Override
	public List<SubQuestionBean> convertToEntityProperty(String databaseValue) {
		// The anonymous TypeToken subclass keeps the element type, so Gson builds SubQuestionBean
		// objects, not maps.
		Type type = new TypeToken<List<SubQuestionBean>>() {

		}.getType();
		// A null column hands Gson a null string, which yields a null list and so matches what the
		// write side stores.
		return new Gson().fromJson(databaseValue, type);
	}

	@Override
	public String convertToDatabaseValue(List<SubQuestionBean> entityProperty) {
		if (entityProperty == null) {
			return null;
		} else {
			return new Gson().toJson(entityProperty);
		}
	}
}
