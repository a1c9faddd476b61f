package mrd.android.fatemi40hadith;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
