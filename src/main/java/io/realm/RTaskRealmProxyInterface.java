/*
 * Declares uuid through realmGet$uuid and realmSet$uuid, plus single-letter accessors: no-argument
 * getters and one-argument void methods over String, Date, byte[], long, int and Integer values.
 */
package io.realm;

import java.util.Date;

public interface RTaskRealmProxyInterface {
    String A();

    String B();

    long C();

    String D();

    void a(String value);

    void b(Date value);

    byte[] c();

    void d(long value);

    int e();

    String f();

    void g(byte[] value);

    String h();

    void i(String value);

    void j(int value);

    long k();

    void l(Integer value);

    void m(String value);

    Date o();

    void p(String value);

    void r(long value);

    /**
     * uuid is the only member here that keeps the realmGet$ and realmSet$ naming.
     */
    String realmGet$uuid();

    void realmSet$uuid(String uuid);

    void s(String value);

    void t(String value);

    void v(int value);

    int w();

    Integer x();

    String z();
}
