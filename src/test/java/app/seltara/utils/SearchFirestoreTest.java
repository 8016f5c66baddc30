package app.seltara.utils;

import static org.junit.Assert.assertEquals;

import app.seltara.models.SearchModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SearchFirestoreTest {
    @Test
    public void matchesAreInFrenchNameOrderOrArabicOnAnArabicLocaleAMissingNameFirst() {
        SearchModel alpha = new SearchModel("Alpha", "ب", null, null, null, null);
        SearchModel beta = new SearchModel("Beta", "ا", null, null, null, null);
        SearchModel noFrench = new SearchModel(null, "ج", null, null, null, null);
        SearchModel noArabic = new SearchModel("Gamma", null, null, null, null, null);
        HashMap<String, SearchModel> search = new HashMap<>();
        for (SearchModel m : List.of(beta, alpha, noFrench, noArabic)) {
            search.put(m.getFr(), m);
            search.put(m.getAr(), m);
        }
        search.put(null, new SearchModel());
        Locale locale = Locale.getDefault();
        try {
            assertEquals(List.of(noFrench, alpha, beta, noArabic), SearchFirestore.getFieldValue(search, ""));
            Locale.setDefault(new Locale("ar"));
            assertEquals(List.of(noArabic, beta, alpha, noFrench), SearchFirestore.getFieldValue(search, ""));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
