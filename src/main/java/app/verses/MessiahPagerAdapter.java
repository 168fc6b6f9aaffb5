package app.verses;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.handlers.FulfilmentFragment;
import app.handlers.ProphecyFragment;
import app.handlers.VerseListFragment;

import com.braladex.isaac.ShowMessiah;

/**
 * Holds prophecy, category and messiahId alongside the ShowMessiah it was built with.
 */
public final class MessiahPagerAdapter extends FragmentStateAdapter
{
					public String prophecy;
					public String category;
					public Integer messiahId;

					public MessiahPagerAdapter(ShowMessiah fa)
					{
										super(fa);
					}

					@Override
					public int getItemCount()
					{
										// Always returns 3, whatever prophecy, category or messiahId hold.
										return 3;
					}

					/**
					 * Page 0 is the prophecy, 1 the Old Testament references and 2 the fulfilment.
					 * Every page gets the same arguments; each fragment reads the keys it needs.
					 */
					@Override
					public Fragment createFragment(int position)
					{
										Bundle args = new Bundle();
										args.putString("prophecy", prophecy);
										args.putString("category", category);
										args.putInt("id", messiahId);
										Fragment fragment;
										switch (position)
										{
										case 0 -> fragment = new ProphecyFragment();
										case 1 -> fragment = new VerseListFragment();
										default -> fragment = new FulfilmentFragment();
										}
										fragment.setArguments(args);
										return fragment;
					}
}
