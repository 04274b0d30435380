/*
 * A mutable bean whose equals and hashCode cover all six fields, with nulls included. Two members
 * are therefore equal only when every field matches. Changing a field after the member is stored
 * in a hash-based set or map changes its hash.
 */
package io.toro.marketplace.core.member;

import java.io.Serializable;
import java.util.Objects;

/**
 * Stand-in for the marketplace library's member account, which can't be had here: a bean with an
 * id and email, and the login and licence details that events leave out of their JSON.
 */
public class Member implements Serializable {

  private static final long serialVersionUID = 1L;

  private String id;
  private String email;
  private String productKey;
  private String marketplacePrefix;
  private String lastIpAddressLoginSuccess;
  private String lastIpAddressLoginFailed;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getProductKey() {
    return productKey;
  }

  public void setProductKey(String productKey) {
    this.productKey = productKey;
  }

  public String getMarketplacePrefix() {
    return marketplacePrefix;
  }

  public void setMarketplacePrefix(String marketplacePrefix) {
    this.marketplacePrefix = marketplacePrefix;
  }

  public String getLastIpAddressLoginSuccess() {
    return lastIpAddressLoginSuccess;
  }

  public void setLastIpAddressLoginSuccess(String lastIpAddressLoginSuccess) {
    this.lastIpAddressLoginSuccess = lastIpAddressLoginSuccess;
  }

  public String getLastIpAddressLoginFailed() {
    return lastIpAddressLoginFailed;
  }

  public void setLastIpAddressLoginFailed(String lastIpAddressLoginFailed) {
    this.lastIpAddressLoginFailed = lastIpAddressLoginFailed;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Member)) {
      return false;
    }
    Member that = (Member) o;
    return Objects.equals(id, that.id)
        && Objects.equals(email, that.email)
        && Objects.equals(productKey, that.productKey)
        && Objects.equals(marketplacePrefix, that.marketplacePrefix)
        && Objects.equals(lastIpAddressLoginSuccess, that.lastIpAddressLoginSuccess)
        && Objects.equals(lastIpAddressLoginFailed, that.lastIpAddressLoginFailed);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, email, productKey, marketplacePrefix, lastIpAddressLoginSuccess,
        lastIpAddressLoginFailed);
  }
}
