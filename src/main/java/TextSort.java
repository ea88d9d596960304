/*
 * Sorts a String array in place into the collation order of a locale, using a recursive quicksort
 * whose comparisons go through a Collator; sort covers the whole array and QuickSort handles one
 * index range.
 */
import java.text.Collator;
import java.util.Locale;

public class TextSort 
{
    /**
     * May be null; the first sort replaces it with the default locale, which is then kept.
     */
    private Locale m_Locale;

    public TextSort(Locale locale) {
        m_Locale = locale;
    }

    void QuickSort(String list[], int left, int right)
    throws Exception
    {
        int lt, rt;
        String pivot;

        lt = left;
        rt = right;

		if (m_Locale == null) {
			m_Locale = Locale.getDefault();
		}

		// A new Collator is obtained on every recursive call.
		Collator collator = Collator.getInstance(m_Locale);

        if (right > left)
{
               // Middle element as pivot; for left 0 and right 5 this is index 2.
               pivot = list[(left + right)/2];

               while (lt <= rt)
               {
                      while (lt < right && collator.compare(list[lt], pivot) < 0) lt++;
			  
                      while (rt > left && collator.compare(list[rt], pivot) > 0) rt--;


                      // Elements equal to the pivot are swapped too, which moves the pointers past
                      // each other.
                      if (lt <= rt)
                      {
                             swap(list, lt, rt);

                             lt++;
                             rt--;
                      }

               }

               if (left < rt) QuickSort(list, left, rt);
               if (lt < right) QuickSort(list, lt, right);
        }
    }

    private void swap(String[] list, int a, int b)
    {
        String temp = list[a];
        list[a] = list[b];
        list[b] = temp;
    }

    public void sort(String list[])
    throws Exception
    {
        // For an empty array, right is -1, so nothing is done.
        QuickSort(list, 0, list.length-1);
    }

}
