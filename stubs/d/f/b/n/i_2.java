// Stand-in for the video player library's all-events callback (the library is not served by any
// registry), under the name and method names the app overrides. Which event each letter stands for
// is not known from the app, so the stand-in player only keeps the callback and calls none of them.
package d.f.b.n;

public interface i_2 {

    void w(String url, Object... objects);

    void q(String url, Object... objects);

    void x(String url, Object... objects);

    void B(String url, Object... objects);

    void s(String url, Object... objects);

    void v(String url, Object... objects);

    void u(String url, Object... objects);

    void y(String url, Object... objects);

    void z(String url, Object... objects);

    void A(String url, Object... objects);

    void c(String url, Object... objects);

    void d(String url, Object... objects);

    void t(String url, Object... objects);

    void h(String url, Object... objects);

    void n(String url, Object... objects);

    void b(String url, Object... objects);

    void r(String url, Object... objects);

    void p(String url, Object... objects);

    void l(String url, Object... objects);

    void g(String url, Object... objects);

    void i(String url, Object... objects);

    void j(String url, Object... objects);

    void k(String url, Object... objects);
}
