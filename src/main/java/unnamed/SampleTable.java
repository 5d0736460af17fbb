/*
 * Groups mutable paging and layout counters with per-page offsets.
 */
package unnamed;

class SampleTable {

	boolean isLoaded;

	boolean isValid;
	int startPage;
	int endPage;

	int totalHeight;

	int rowIndex;

	int columnIndex;
	int pageCount;
	int pageSize;
	int itemCount;

	int[] pageOffsets;
}
