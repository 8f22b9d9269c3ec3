// Stand-in for the Baidu Mobads SDK's interstitial listener interface (obfuscated name f_2):
// a() ready, a(String) failed, b() shown, c() clicked, d() dismissed.
package com.baidu.mobads;

public interface f_2 {
	void a();

	void a(String reason);

	void b();

	void c();

	void d();
}
