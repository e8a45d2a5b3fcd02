/*
 * Converts between a list of SubjectListBean and JSON text in one database column for the ORM. A
 * null list is written as null, and reading builds typed beans through a TypeToken so Gson does
 * not fall back to maps.
 */
package crazy.flashes.though.beans;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Stores a list of SubjectListBean in one text column as Gson JSON; a null list is stored as null.
 */
public class SubjectListConverter implements PropertyConverter<List<SubjectListBean>, String> {

	@Override
	public List<SubjectListBean> convertToEntityProperty(String databaseValue) {
		Type type = new TypeToken<List<SubjectListBean>>() {

		}.getType();
		// A null database value is expected to come back as a null list from Gson rather than an
		// empty one.
		return new Gson().fromJson(databaseValue, type);
	}

	@Override
	public String convertToDatabaseValue(List<SubjectListBean> entityProperty) {
		// Gson is skipped for null, so the column holds SQL null rather than the text "null" that
		// toJson would give.
		if (entityProperty == null) {
			return null;
		} else {
			return new Gson().toJson(entityProperty);
		}
	}
}
