// Stand-in for Firestore's Query (see FirebaseFirestore): equality filters and ascending order over the
// stored documents, answered through a completed Task or a snapshot listener on the main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Query {
    final FirebaseFirestore firestore;
    final String path;
    private final String[] filterFields;
    private final Object[] filterValues;
    private final String orderField;

    Query(FirebaseFirestore firestore, String path, String[] filterFields, Object[] filterValues, String orderField) {
        this.firestore = firestore;
        this.path = path;
        this.filterFields = filterFields;
        this.filterValues = filterValues;
        this.orderField = orderField;
    }

    public Query whereEqualTo(String field, Object value) {
        String[] fields = java.util.Arrays.copyOf(filterFields, filterFields.length + 1);
        Object[] values = java.util.Arrays.copyOf(filterValues, filterValues.length + 1);
        fields[filterFields.length] = field;
        values[filterValues.length] = value;
        return new Query(firestore, path, fields, values, orderField);
    }

    /** Ascending order by the field; documents without it are left out, as Firestore does. */
    public Query orderBy(String field) {
        return new Query(firestore, path, filterFields, filterValues, field);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    public ListenerRegistration addSnapshotListener(MetadataChanges metadataChanges, EventListener<QuerySnapshot> listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable delivery = () -> listener.onEvent(snapshot(), null);
        handler.post(delivery);
        return () -> handler.removeCallbacks(delivery);
    }

    private QuerySnapshot snapshot() {
        List<DocumentSnapshot> matches = new ArrayList<>();
        for (DocumentSnapshot document : firestore.documents(path)) {
            boolean keep = orderField == null || document.getData().containsKey(orderField);
            for (int i = 0; keep && i < filterFields.length; i++) {
                keep = document.getData().containsKey(filterFields[i])
                        && Objects.equals(document.getData().get(filterFields[i]), filterValues[i]);
            }
            if (keep) {
                matches.add(document);
            }
        }
        if (orderField != null) {
            matches.sort((first, second) -> compare(first.getData().get(orderField), second.getData().get(orderField)));
        }
        return new QuerySnapshot(matches);
    }

    /** Firestore's order across types: null, booleans, numbers, then strings. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object first, Object second) {
        int rank = Integer.compare(rank(first), rank(second));
        if (rank != 0 || first == null) {
            return rank;
        }
        if (first instanceof Number) {
            return Double.compare(((Number) first).doubleValue(), ((Number) second).doubleValue());
        }
        if (first instanceof Comparable) {
            return ((Comparable) first).compareTo(second);
        }
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof String) return 3;
        return 4;
    }
}
