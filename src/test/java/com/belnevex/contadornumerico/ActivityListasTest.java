/*
 * Tests of the counter list screen, built through the TelaTeste helpers. Some tests insert a
 * second counter straight into the tbContador table before opening the list. Each test acts
 * through list rows, the action layouts and their dialogs. It then compares the stored rows, read
 * by linhas, with what the adapter renders, read by linhaNaTela, plus toasts and dialog messages.
 * Dialog answers go through clicar, which drains the main looper so that posted work finishes
 * before the asserts.
 */
package com.belnevex.contadornumerico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belnevex.contadornumerico.helper.MyBounceInterpolator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class ActivityListasTest extends TelaTeste {

    /**
     * Toast text expected whenever a new or renamed counter would repeat an existing name.
     */
    private static final String REPETIDO = "Já existe um contador com esse mesmo nome";

    /** Opens the app, adds an inactive counter 'Treino' at '7' and opens the list. */
    private ActivityListas abrirComTreino() {
        // The main screen is opened first because its start creates tbContador with the default
        // row 1 (see abreComContadorPadrao); the inserted row then gets ID 2, holds "7" and is
        // inactive.
        ActivityPrincipal principal = abrirApp();
        app.openOrCreateDatabase("contador", Context.MODE_PRIVATE, null)
                .execSQL("INSERT INTO tbContador (Nome, Valor, Ativo) VALUES (?, ?, ?)", new Object[]{"Treino", "7", "NAO"});
        return abrirListas(principal);
    }

    private void tocarLinha(ActivityListas tela, int posicao) {
        ListView lista = tela.findViewById(R.id.lvLista);
        // Passes the row's own child view, its position, and the position again as the item id.
        lista.performItemClick(lista.getChildAt(posicao), posicao, posicao);
    }

    private String linhaNaTela(ActivityListas tela, int posicao) {
        ListView lista = tela.findViewById(R.id.lvLista);
        // getView with no recycled view builds a fresh row from the adapter, so this works without
        // laying out the list; the status icon maps check_ok to "ativo", check_vazio to "inativo"
        // and anything else to "?", so an unexpected icon fails the comparison.
        View linha = lista.getAdapter().getView(posicao, null, lista);
        int status = shadowOf(((ImageView) linha.findViewById(R.id.imgStatus)).getDrawable()).getCreatedFromResId();
        return ((TextView) linha.findViewById(R.id.txtDescricao)).getText() + "|"
                + ((TextView) linha.findViewById(R.id.txtContador)).getText() + "|"
                + (status == R.drawable.check_ok ? "ativo" : status == R.drawable.check_vazio ? "inativo" : "?");
    }

    /** Taps a list action and answers its name dialog with texto and Salvar. */
    private void responderNome(ActivityListas tela, int acao, String texto) {
        // Sets the text on the newest dialog and confirms it, for either the new or the rename
        // action.
        tela.findViewById(acao).performClick();
        AlertDialog dialogo = dialogo();
        ((EditText) dialogo.findViewById(R.id.userInputDialog)).setText(texto);
        clicar(dialogo, AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void listaMostraContadoresEmOrdemComAtivoMarcado() {
        ActivityListas tela = abrirComTreino();

        assertEquals("Meus Contadores", tela.getActionBar().getTitle());
        // Two rows, the default counter and the inserted one, in ID order.
        assertEquals(2, ((ListView) tela.findViewById(R.id.lvLista)).getAdapter().getCount());
        assertEquals("Padrão|0|ativo", linhaNaTela(tela, 0));
        assertEquals("Treino|7|inativo", linhaNaTela(tela, 1));
        assertEquals(View.VISIBLE, tela.findViewById(R.id.lyt_anuncioBanner).getVisibility());
    }

    @Test
    public void tocarContadorTornaOUnicoAtivo() {
        ActivityListas tela = abrirComTreino();
        tocarLinha(tela, 1);

        // Tapping row 1 moves the single SIM from ID 1 to ID 2 and updates the row icon.
        assertEquals(Arrays.asList("1|Padrão|0|NAO", "2|Treino|7|SIM"), linhas());
        assertEquals("Treino|7|ativo", linhaNaTela(tela, 1));
        // A newly opened main screen shows Treino at 7, so the selection lasts beyond the list
        // screen.
        ActivityPrincipal principal = abrirApp();
        assertEquals("Treino", texto(principal, R.id.txtNomeContador));
        assertEquals("7", texto(principal, R.id.txt_numero));
    }

    @Test
    public void novoCriaContadorAtivoEmZero() {
        ActivityListas tela = abrirListas(abrirApp());
        tela.findViewById(R.id.lytNovo).performClick();
        assertTrue(tela.findViewById(R.id.lytNovo).getAnimation().getInterpolator() instanceof MyBounceInterpolator);
        ((EditText) dialogo().findViewById(R.id.userInputDialog)).setText(" Treino ");
        clicar(dialogo(), AlertDialog.BUTTON_POSITIVE);

        // The name was typed as " Treino " yet is stored as "Treino", starting at 0 and made the
        // only active row; "usos" counts this one use.
        assertEquals(Arrays.asList("1|Padrão|0|NAO", "2|Treino|0|SIM"), linhas());
        assertEquals("Treino|0|ativo", linhaNaTela(tela, 1));
        assertEquals("1", pref("usos"));
    }

    @Test
    public void nomeVazioRepetidoOuCanceladoNaoMudaNada() {
        ActivityListas tela = abrirListas(abrirApp());

        // A name of spaces only counts as empty, the same as "" for rename below.
        responderNome(tela, R.id.lytNovo, "   ");
        assertEquals("Vazio", ShadowToast.getTextOfLatestToast());
        responderNome(tela, R.id.lytNovo, "Padrão");
        assertEquals(REPETIDO, ShadowToast.getTextOfLatestToast());
        responderNome(tela, R.id.lytRenomear, "");
        assertEquals("Vazio", ShadowToast.getTextOfLatestToast());
        responderNome(tela, R.id.lytRenomear, "Padrão");
        assertEquals(REPETIDO, ShadowToast.getTextOfLatestToast());
        // Typing a valid name and then pressing the negative button must store nothing, so only
        // the default row remains.
        tela.findViewById(R.id.lytNovo).performClick();
        ((EditText) dialogo().findViewById(R.id.userInputDialog)).setText("Outro");
        clicar(dialogo(), AlertDialog.BUTTON_NEGATIVE);

        assertEquals(Arrays.asList("1|Padrão|0|SIM"), linhas());
    }

    @Test
    public void zerarNaListaZeraOSelecionado() {
        ActivityPrincipal principal = abrirApp();
        // Two increments put the default counter at 2 before it is reset from the list.
        principal.findViewById(R.id.btnAdd).performClick();
        principal.findViewById(R.id.btnAdd).performClick();
        ActivityListas tela = abrirListas(principal);
        tela.findViewById(R.id.lytZerar).performClick();

        AlertDialog dialogo = dialogo();
        // The confirmation names the selected counter after a line break.
        assertEquals("Deseja zerar o contador?\nPadrão", shadowOf(dialogo).getMessage().toString());
        clicar(dialogo, AlertDialog.BUTTON_POSITIVE);

        assertEquals(Arrays.asList("1|Padrão|0|SIM"), linhas());
        assertEquals("Padrão|0|ativo", linhaNaTela(tela, 0));
    }

    @Test
    public void renomearSalvaNovoNome() {
        ActivityPrincipal principal = abrirApp();
        principal.findViewById(R.id.btnAdd).performClick();
        ActivityListas tela = abrirListas(principal);
        tela.findViewById(R.id.lytRenomear).performClick();

        AlertDialog dialogo = dialogo();
        // The rename dialog's title holds the current name.
        assertTrue(((TextView) dialogo.findViewById(R.id.dialogTitle)).getText().toString().contains("Padrão"));
        ((EditText) dialogo.findViewById(R.id.userInputDialog)).setText("Casa");
        clicar(dialogo, AlertDialog.BUTTON_POSITIVE);

        // Renaming keeps the ID, the value 1 and the active flag.
        assertEquals(Arrays.asList("1|Casa|1|SIM"), linhas());
        assertEquals("Casa|1|ativo", linhaNaTela(tela, 0));
    }

    @Test
    public void deletarRemoveOSelecionadoEAtivaPadrao() {
        ActivityListas tela = abrirComTreino();
        // Treino is selected first, so the deletion targets it and the default counter becomes
        // active again.
        tocarLinha(tela, 1);
        tela.findViewById(R.id.lytDeletar).performClick();
        assertEquals("Confima a exclusão do contador?\nTreino", shadowOf(dialogo()).getMessage().toString());
        clicar(dialogo(), AlertDialog.BUTTON_POSITIVE);

        assertEquals(Arrays.asList("1|Padrão|0|SIM"), linhas());
    }

    @Test
    public void deletarPadraoORecriaEmZero() {
        ActivityPrincipal principal = abrirApp();
        principal.findViewById(R.id.btnAdd).performClick();
        ActivityListas tela = abrirListas(principal);
        tela.findViewById(R.id.lytDeletar).performClick();
        clicar(dialogo(), AlertDialog.BUTTON_POSITIVE);

        // Deleting the default counter leaves a new default row with ID 2 and value 0, not the old
        // row reset in place.
        assertEquals(Arrays.asList("2|Padrão|0|SIM"), linhas());
        assertEquals("Padrão|0|ativo", linhaNaTela(tela, 0));
    }

    @Test
    public void voltarSoPelaSetaParaCima() {
        ActivityListas tela = abrirComTreino();
        tocarLinha(tela, 1);

        // A full back press, down then up, must not finish the list screen.
        tela.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        tela.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(tela.isFinishing());

        // The host's task manager takes the up intent from here; Robolectric does not, so the
        // main screen is built from it.
        assertTrue(shadowOf(tela).clickMenuItem(android.R.id.home));
        // The main screen built from the parent intent shows Treino, proving the selection was
        // stored.
        ActivityPrincipal principal = Robolectric.buildActivity(ActivityPrincipal.class, tela.getParentActivityIntent()).setup().get();
        assertEquals("Treino", texto(principal, R.id.txtNomeContador));

        // The about screen also handles the up item, with the main screen as its parent.
        shadowOf(principal).clickMenuItem(R.id.sobre);
        ActivitySobre sobre = proxima(principal, ActivitySobre.class);
        assertTrue(shadowOf(sobre).clickMenuItem(android.R.id.home));
        assertEquals(ActivityPrincipal.class.getName(), sobre.getParentActivityIntent().getComponent().getClassName());
    }
}
