/*
 * Holds three strings (an access key id, its secret and a security token), stored and returned as
 * given.
 */
package cn.alrano.m.model;

public class CredentialInfo {
    /**
     * The field names are capitalized; the accessors are getAccessKeyId, getAccessKeySecret and
     * getSecurityToken.
     */
    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }
}
