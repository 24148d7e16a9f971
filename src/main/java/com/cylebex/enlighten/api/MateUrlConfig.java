/*
 * Holds the mate API base URL and the relative endpoint paths that MateApiService resolves against
 * it.
 */
package com.cylebex.enlighten.api;

public interface MateUrlConfig {
    String MATE_BASE_URL = "https://api.service.example/api/mate-api/";

    String CONTRACT_CENTER = "center/getContractCenter";
    String MEMBER_CODE = "member/getMemberCode";
    String GATE_RECORD = "member/getMemberCardRecord";
}
