package unnamed;

public class ItemGroup {

    public String name;         // item group name
    public int count;           // item count

    public ItemEntry[] items;   // item array
}
