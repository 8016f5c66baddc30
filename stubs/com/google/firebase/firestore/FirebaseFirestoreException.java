// Stand-in for Firestore's FirebaseFirestoreException (see FirebaseFirestore); the stand-in store
// never fails, so none is made.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
}
