/*
 * Groups three status parts of a lesson check: a lock flag, a payment state, and a sign-in state
 * with its error message. Each part is a static nested class with private fields and plain
 * accessors. Each of the outer getters returns null until its matching setter is called.
 */
package com.cylebex.enlighten.bean;

public class CheckSignStateInfo {
  /**
   * 锁信息
   */
  private Lock lock;
  /**
   * 课程支付状态
   */
  private Pay pay;
  /**
   * 课程签到状态
   */
  private Sign sign;

  public Lock getLock() {
    return lock;
  }

  public void setLock(Lock lock) {
    this.lock = lock;
  }

  public Pay getPay() {
    return pay;
  }

  public void setPay(Pay pay) {
    this.pay = pay;
  }

  public Sign getSign() {
    return sign;
  }

  public void setSign(Sign sign) {
    this.sign = sign;
  }

  public static class Sign {
    /**
     * 签到错误信息
     */
    private String errorMsg;
    /**
     * 课程签到状态
     */
    private String state;

    public String getErrorMsg() {
      return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
      this.errorMsg = errorMsg;
    }

    public String getState() {
      return state;
    }

    public void setState(String state) {
      this.state = state;
    }
  }

  public static class Pay {
    private String state;

    public String getState() {
      return state;
    }

    public void setState(String state) {
      this.state = state;
    }
  }

  /**
   * use defaults to false when the setter is never called, so a lock that was never set reads as
   * not in use.
   */
  public static class Lock {
    private boolean use;

    public boolean getUse() {
      return use;
    }

    public void setUse(boolean use) {
      this.use = use;
    }
  }
}
