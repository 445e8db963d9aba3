// Stand-in for firebase-auth's internal API client type as AuthTaskHandler names it (short name
// y6.oc_2): the same client, common.AuthApiClient, implements it.
package y6;

public interface oc_2 extends ub_2 {
}
