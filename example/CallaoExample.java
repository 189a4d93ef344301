import org.lorrerel.callao.service.FilesServiceImpl;
import org.lorrerel.callao.service.JournalServiceImpl;
import org.lorrerel.callao.service.PeriodServiceImpl;
import org.lorrerel.callao.service.dto.JournalDTO;
import org.lorrerel.callao.service.dto.PeriodDTO;
import org.lorrerel.callao.service.dto.TimeSpanDTO;

/**
 * Imports the XML file named by the first argument into the Callao base, prints the periods and
 * journals then found there, and exports the whole base to the file named by the second.
 */
public class CallaoExample {

    public static void main(String[] args) {
        FilesServiceImpl filesService = new FilesServiceImpl();
        System.out.println("import " + args[0] + " : " + filesService.importDatas(args[0]));
        for (PeriodDTO period : new PeriodServiceImpl().getAllPeriod()) {
            int locked = 0;
            for (TimeSpanDTO timeSpan : period.getListTimeSpan()) {
                locked += timeSpan.isLocked() ? 1 : 0;
            }
            System.out.println("period " + period.getBeginPeriod() + " - " + period.getEndPeriod()
                    + (period.isLocked() ? " locked" : " open") + ", months locked: " + locked
                    + " of " + period.getListTimeSpan().size());
        }
        for (JournalDTO journal : new JournalServiceImpl().getAllJournal()) {
            System.out.println("journal " + journal.getLabel() + " (" + journal.getPrefix() + ") "
                    + journal.getDescription());
        }
        System.out.println("export " + args[1] + " : " + filesService.exportDatas(args[1]));
    }
}
