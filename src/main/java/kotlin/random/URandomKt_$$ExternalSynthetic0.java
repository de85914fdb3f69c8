/*
 * Declares an empty public class in kotlin.random with no members.
 */
package kotlin.random;

public class URandomKt_$$ExternalSynthetic0 {
}
