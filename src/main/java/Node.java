/**
 * Binary tree node. A leaf carries text and has null children. An inner node carries two subtrees
 * and null text. Both kinds set code.
 */
final class Node {

    /**
     * 存放结点的键值
     */
    public short code;
    /**
     * 存放结点的值
     */
    public String text;

    /**
     * 指向左边子树
     */
    public Node left;
    /**
     * 指向右边子树
     */
    public Node right;

    /**
     * 叶子结点使用
     * @param text 结点值
     * @param code 键值
     */
    public Node(String text, short code) {
        this.text = text;
        this.code = code;
    }

    /**
     * 非叶子结点使用
     * @param left 非叶子结点的左子树
     * @param right 非叶子结点的右子树
     * @param code 该非叶子结点的键值
     */
    public Node(Node left, Node right, short code) {
        this.left = left;
        this.right = right;
        this.code = code;
    }
}
