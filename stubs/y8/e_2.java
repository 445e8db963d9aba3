// Stand-in for the Firebase app type as firebase-auth's internals name it (short name y8.e_2): the
// FirebaseApp stand-in implements it, so FirebaseAuth.a is one.
package y8;

public interface e_2 {
}
