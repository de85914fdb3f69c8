/*
 * Declares an empty public class in kotlin.ranges with no members.
 */
package kotlin.ranges;

public class URangesKt___URangesKt_$$ExternalSynthetic0 {
}
