/*
 * Orders SortModel items by their sort letter: equal letters tie, @ sorts before every other
 * letter, # sorts after every other, and the rest use String order. compare casts both arguments,
 * so it suits lists holding only SortModel items.
 */
package remote.irlib;

import android.util.Log;

import java.util.Comparator;

public class KeyComparator implements Comparator {

	public int compareItems(SortModel lhs, SortModel rhs)
    {
        Log.e("DEBUG", lhs.getName() + "       " + rhs.getName() + "    " + lhs.getSortLetter() + "     " + rhs.getSortLetter());
    	if (lhs.getSortLetter().equals(rhs.getSortLetter())) {
			return 0;
		}else if (lhs.getSortLetter().equals("@") || rhs.getSortLetter().equals("#")) {
			return -1;
		}else if (lhs.getSortLetter().equals("#") || rhs.getSortLetter().equals("@")) {
			return 1;
		}else {
            
			return lhs.getSortLetter().compareTo(rhs.getSortLetter());
		}
       
    }

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareItems((SortModel) lhs, (SortModel) rhs);
	}

}
