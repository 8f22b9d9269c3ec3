package com.branolio.kaoyango;

public final class R {
}
