// Stand-in for the command action of Compose foundation's TextFieldKeyInput.process under its shrunk name
// (command, input, consumed): e(selection) runs the command on the prepared selection.
package g1;

public final class e1_2 implements a7.c_2 {
    public final int command;
    public final f1_2 input;
    public final b7.q_2 consumed;

    public e1_2(int command, f1_2 input, b7.q_2 consumed) {
        this.command = command;
        this.input = input;
        this.consumed = consumed;
    }

    @Override
    public Object e(Object selection) {
        return n6.o_2.a;
    }
}
