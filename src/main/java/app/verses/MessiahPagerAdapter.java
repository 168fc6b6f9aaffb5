package app.verses;

import com.braladex.isaac.ShowMessiah;

/**
 * Holds title, subtitle and id alongside the ShowMessiah it was built with.
 */
public final class MessiahPagerAdapter extends androidx.viewpager2.adapter.c
{
					public String title;
					public String subtitle;
					public Integer id;

					public MessiahPagerAdapter(ShowMessiah fa)
					{
										super(fa);
					}

					@Override
					public int a()
					{
										// Always returns 3, whatever title, subtitle or id hold.
										return 3;
					}
}
