/*
 * Holds a login outcome: the access token, an optional authentication token, and the permission
 * sets granted and denied by the latest request.
 */
package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

data class LoginResult(
    val accessToken: AccessToken,
    val authenticationToken: AuthenticationToken? = null,
    val recentlyGrantedPermissions: Set<String>,
    val recentlyDeniedPermissions: Set<String>
) {
    /**
     * Gives callers a positional form without the authentication token, which is then null; the
     * primary constructor would need named arguments to skip it.
     */
    constructor(
        accessToken: AccessToken,
        recentlyGrantedPermissions: Set<String>,
        recentlyDeniedPermissions: Set<String>
    ) : this(accessToken, null, recentlyGrantedPermissions, recentlyDeniedPermissions)
}
