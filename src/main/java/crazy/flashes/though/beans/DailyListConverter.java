/*
 * Lets greenDAO store a list of DailyBean.ListBean in one string column by writing it as JSON with
 * Gson and reading it back.
 */
package crazy.flashes.though.beans;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.List;

public class DailyListConverter implements PropertyConverter<List<DailyBean.ListBean>, String> {

	@Override
	public List<DailyBean.ListBean> convertToEntityProperty(String databaseValue) {
		// The anonymous TypeToken subclass keeps the element type that erasure drops, so Gson
		// builds ListBean objects instead of generic maps.
		Type type = new TypeToken<List<DailyBean.ListBean>>() {

		}.getType();
		return new Gson().fromJson(databaseValue, type);
	}

	@Override
	public String convertToDatabaseValue(List<DailyBean.ListBean> entityProperty) {
		if (entityProperty == null) {
			return null;
		} else {
			return new Gson().toJson(entityProperty);
		}
	}
}
