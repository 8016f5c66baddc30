// Stand-in for Firestore's QuerySnapshot (see FirebaseFirestore). Every snapshot is a first one, so
// each of its documents comes as an ADDED change.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

public class QuerySnapshot {
    private final List<DocumentSnapshot> documents;

    protected QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }

    public List<DocumentChange> getDocumentChanges(MetadataChanges metadataChanges) {
        List<DocumentChange> changes = new ArrayList<>();
        for (int i = 0; i < documents.size(); i++) {
            changes.add(new DocumentChange((QueryDocumentSnapshot) documents.get(i), DocumentChange.Type.ADDED, -1, i));
        }
        return changes;
    }
}
